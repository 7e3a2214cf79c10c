/*
 * First-level cache manager backed by RedisUtil; getJedisCommands() must yield a DataCache, since
 * it is returned as one.
 */
package top.galvefen.common.cache.redis;

import top.galvefen.common.cache.CacheManager;
import top.galvefen.common.cache.DataCache;

public class RedisCacheManager implements CacheManager {

	@Override
	public DataCache getCache() {
		return RedisUtil.getJedisCommands();
	}

}
