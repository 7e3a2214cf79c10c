/*
 * Contract for first-level cache managers, which supply a DataCache instance.
 */
package top.galvefen.common.cache;

/**
 * 一级缓存管理接口
 * 数据缓存映射
 *
 */
public interface CacheManager {
	public DataCache getCache();
}
