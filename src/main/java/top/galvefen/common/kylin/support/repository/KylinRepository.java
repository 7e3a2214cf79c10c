/*
 * Empty marker interface for Kylin repository types; it declares no methods.
 */
package top.galvefen.common.kylin.support.repository;

public interface KylinRepository {

}
