/*
 * Combines the DataCache marker with the Jedis string-keyed, binary and scripting command sets, so
 * one object serves as both cache and Redis client.
 */
package top.galvefen.common.cache.redis;

import redis.clients.jedis.BinaryJedisCommands;
import redis.clients.jedis.JedisCommands;
import redis.clients.jedis.ScriptingCommands;

import top.galvefen.common.cache.DataCache;

public interface MyJedisCommands extends DataCache,JedisCommands,BinaryJedisCommands,ScriptingCommands{

	
	
}
