/*
 * Hands out a dynamic proxy of MyJedisCommands. Each call on it borrows a ShardedJedis from the
 * static data source and runs the method on that client, or on one shard for scripting commands.
 * It then returns the client in a finally block, whether the call succeeded or failed. The data
 * source must be set through the generated setter before any proxy call, because the handler reads
 * the static field at call time, not when the proxy is created.
 */
package top.galvefen.common.cache.redis;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.List;

import lombok.Setter;
import redis.clients.jedis.ScriptingCommands;
import redis.clients.jedis.ShardedJedis;
import redis.clients.jedis.exceptions.JedisConnectionException;

import top.galvefen.common.cache.redis.dataSource.RedisDataSource;

/**
 * 每次调用从 RedisDataSource 借一个 ShardedJedis, 执行后归还
 */
public class RedisUtil {

	@Setter
	private static RedisDataSource redisDataSource;

	public static MyJedisCommands getJedisCommands() {
		return (MyJedisCommands) Proxy.newProxyInstance(MyJedisCommands.class.getClassLoader(), new Class<?>[] { MyJedisCommands.class }, (proxy, method, args) -> {
			ShardedJedis shardedJedis = redisDataSource.getRedisClient();
			boolean broken = false;
			try {
				Object target = shardedJedis;
				if (method.getDeclaringClass() == ScriptingCommands.class) {
					// 脚本在第一个 key 的分片执行, 没有 key 时用任一分片
					Object keys = args.length == 3 ? args[1] : null;
					// The key is read from either eval form. With eval(script, List.of("a"), args)
					// the key is "a". With eval(script, 1, "text") args[1] is the Integer 1, so
					// the key is args[2][0] = "text". A zero count, an empty list, or another
					// arity leaves the key null.
					String key = keys instanceof List<?> list && !list.isEmpty() ? (String) list.get(0)
							: keys instanceof Integer count && count > 0 ? ((String[]) args[2])[0] : null;
					target = key == null ? shardedJedis.getAllShards().iterator().next() : shardedJedis.getShard(key);
				}
				return method.invoke(target, args);
			} catch (InvocationTargetException e) {
				// Only a connection failure marks the client broken. Other errors, such as a
				// JedisDataException, hand it back as healthy. The cause is rethrown so callers
				// see the Jedis exception itself rather than the reflection wrapper.
				broken = e.getCause() instanceof JedisConnectionException;
				throw e.getCause();
			} finally {
				redisDataSource.returnResource(shardedJedis, broken);
			}
		});
	}

}
