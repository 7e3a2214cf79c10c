/*
 * Supplies ShardedJedis clients through getRedisClient and takes them back through two
 * returnResource overloads, one with an extra boolean broken flag.
 */
package top.galvefen.common.cache.redis.dataSource;

import redis.clients.jedis.ShardedJedis;

public interface RedisDataSource {

	public ShardedJedis getRedisClient();

	public void returnResource(ShardedJedis shardedJedis);

	public void returnResource(ShardedJedis shardedJedis, boolean broken);

}
