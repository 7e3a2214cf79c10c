/*
 * Second-level web cache whose client is whatever RedisUtil.getJedisCommands() returns, exposed
 * only as Object.
 */
package top.galvefen.common.cache.redis;

import top.galvefen.common.cache.WebCache;

public class RedisCache implements WebCache {

	@Override
	public Object getCache() {
		return RedisUtil.getJedisCommands();
	}

}
