package top.galvefen.common.cache;

/**
 * web二级缓存接口
 *
 */
public interface WebCache {

	/**
	 * 获取缓存客户端
	 * @return 缓存客户端对象
	 */
	public Object getCache();
	
	
}
