/*
 * Builds a RestTemplate from the Kylin root URL and basic-auth credentials read from a classpath
 * properties file. It then posts prepared queries with positional parameters to the prestate
 * endpoint and maps the JSON answer onto ApiSqlResultEntity.
 */
package top.galvefen.common.kylin.support;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;

import org.springframework.boot.web.client.RestTemplateBuilder;
import org.springframework.core.io.support.PropertiesLoaderUtils;
import org.springframework.web.client.RestTemplate;

import lombok.SneakyThrows;

/**
 * 通过 Kylin 的 REST 接口查询, 连接参数来自 configPath 或 application.properties
 */
public class KylinOperator {

	private final RestTemplate restTemplate;

	@SneakyThrows
	public KylinOperator(String configPath) {
		// An empty path falls back to application.properties. loadAllProperties merges every
		// classpath resource with that name, and a missing file or key leaves the property null.
		Properties properties = PropertiesLoaderUtils.loadAllProperties(configPath.isEmpty() ? "application.properties" : configPath);
		restTemplate = new RestTemplateBuilder().rootUri(properties.getProperty("common.kylin.url"))
				.basicAuthentication(properties.getProperty("common.kylin.username"), properties.getProperty("common.kylin.password")).build();
	}

	public ApiSqlResultEntity query(String project, String sql, Object[] values) {
		// Each value becomes a class name plus its string form. For example, 42 becomes className
		// java.lang.Integer with value "42", and null is sent as a java.lang.String with a null
		// value.
		Object params = Arrays.stream(values)
				.map(value -> new StateParam(value == null ? "java.lang.String" : value.getClass().getName(), Objects.toString(value, null)))
				.toList();
		// The path is appended to the root URI. An error status makes RestTemplate throw instead
		// of returning a result.
		return restTemplate.postForObject("/kylin/api/query/prestate", Map.of("sql", sql, "project", project, "params", params),
				ApiSqlResultEntity.class);
	}

	private record StateParam(String className, String value) {
	}

}
