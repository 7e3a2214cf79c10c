/*
 * Runs commands through the Redis command proxy against a server on localhost port 6379, obtained
 * via RedisCacheManager and RedisCache. It checks that the pooled client is handed back after
 * every call, including a failing one.
 */
package top.galvefen.common.cache.redis;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.apache.commons.pool2.impl.GenericObjectPoolConfig;
import org.junit.jupiter.api.Test;

import redis.clients.jedis.*;
import redis.clients.jedis.exceptions.JedisDataException;
import top.galvefen.common.cache.redis.dataSource.ShardedJedisPoolDataSource;

class RedisCacheTest {

    @Test
    void commandsRunOnRedisAndHandTheClientBack() {
        ShardedJedisPool pool = new ShardedJedisPool(new GenericObjectPoolConfig<>(), List.of(new JedisShardInfo("localhost", 6379)));
        // Set first, because proxy calls read the static data source when they run.
        RedisUtil.setRedisDataSource(new ShardedJedisPoolDataSource(pool));
        MyJedisCommands cache = (MyJedisCommands) new RedisCacheManager().getCache();
        cache.set("text", "value");
        assertEquals("value", ((MyJedisCommands) new RedisCache().getCache()).get("text"));
        cache.set("bytes".getBytes(), new byte[] { 1 });
        assertArrayEquals(new byte[] { 1 }, cache.get("bytes".getBytes()));
        // A key count of 1 routes the script to the shard of key text.
        assertEquals("value", cache.eval("return redis.call('get', KEYS[1])", 1, "text"));
        // incr on a non-numeric value is a data error, so the client goes back as healthy.
        assertThrows(JedisDataException.class, () -> cache.incr("text"));
        assertEquals(0, pool.getNumActive());
        // One idle client and none active means every borrowed client was returned and none was
        // destroyed as broken.
        assertEquals(1, pool.getNumIdle());
    }
}
