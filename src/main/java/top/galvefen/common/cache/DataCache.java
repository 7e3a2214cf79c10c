/*
 * Empty marker type through which data cache implementations such as MyJedisCommands are typed.
 */
package top.galvefen.common.cache;

public interface DataCache {

}
