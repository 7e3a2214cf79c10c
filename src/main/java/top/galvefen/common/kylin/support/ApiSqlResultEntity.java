/*
 * Holds a Kylin query response as column metadata maps plus rows of string values.
 */
package top.galvefen.common.kylin.support;

import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

// Kylin 查询结果
@Getter
@Setter
public class ApiSqlResultEntity {

	private List<Map<String, Object>> columnMetas;

	private List<List<String>> results;

}
