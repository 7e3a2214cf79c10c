/*
 * Adapts a ShardedJedisPool to RedisDataSource: clients are borrowed from the pool and handed back
 * either as healthy or as broken.
 */
package top.galvefen.common.cache.redis.dataSource;

import lombok.AllArgsConstructor;
import redis.clients.jedis.ShardedJedis;
import redis.clients.jedis.ShardedJedisPool;

@AllArgsConstructor
public class ShardedJedisPoolDataSource implements RedisDataSource {

	private final ShardedJedisPool pool;

	@Override
	public ShardedJedis getRedisClient() {
		return pool.getResource();
	}

	@Override
	public void returnResource(ShardedJedis shardedJedis) {
		returnResource(shardedJedis, false);
	}

	@Override
	public void returnResource(ShardedJedis shardedJedis, boolean broken) {
		// Broken clients go through returnBrokenResource so the pool destroys them instead of
		// lending them out again.
		if (broken) {
			pool.returnBrokenResource(shardedJedis);
		} else {
			pool.returnResource(shardedJedis);
		}
	}

}
