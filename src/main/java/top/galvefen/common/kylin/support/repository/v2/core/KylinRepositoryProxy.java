/*
 * Turns each call on a Kylin repository interface into a prepared Kylin query. The project comes
 * from the interface annotation and the SQL from the method's KylinQuery. Named placeholders are
 * bound to method arguments by parameter name. The result comes back whole, or as the first cell
 * of the first row.
 */
package top.galvefen.common.kylin.support.repository.v2.core;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.dao.InvalidDataAccessApiUsageException;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterUtils;
import org.springframework.jdbc.core.namedparam.ParsedSql;

import top.galvefen.common.kylin.support.ApiSqlResultEntity;
import top.galvefen.common.kylin.support.KylinOperator;
import top.galvefen.common.kylin.support.repository.annotation.KylinQuery;
import top.galvefen.common.kylin.support.repository.annotation.KylinRepositoryBean;
import top.galvefen.common.kylin.support.repository.exception.KylinRepositoryCastException;
import top.galvefen.common.kylin.support.repository.exception.KylinRepositoryNoProjectException;
import top.galvefen.common.kylin.support.repository.exception.KylinRepositoryParseSqlException;
import top.galvefen.common.kylin.support.repository.v2.annotation.KylinRepository;

/**
 * 执行 KylinQuery: sql 中的 :name 换成 ?, 绑定同名方法参数, 通过 KylinOperator 查询
 */
public class KylinRepositoryProxy implements InvocationHandler {

	// 每个 configPath 只读一次配置, 只建一个 RestTemplate
	private final Map<String, KylinOperator> operators = new ConcurrentHashMap<>();

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
		if (method.getDeclaringClass() == Object.class) {
			// Object methods other than equals run on the handler itself, so hashCode and toString
			// describe the handler. equals compares proxies by identity.
			return method.getName().equals("equals") ? proxy == args[0] : method.invoke(this, args);
		}
		// The registrar creates each proxy with exactly one interface, which carries the
		// annotations.
		Class<?> type = proxy.getClass().getInterfaces()[0];
		KylinRepository repository = type.getAnnotation(KylinRepository.class);
		KylinRepositoryBean bean = type.getAnnotation(KylinRepositoryBean.class);
		// The v2 KylinRepository annotation takes precedence over KylinRepositoryBean. cubeName is
		// only used for the check below and is never sent to Kylin.
		String project = repository != null ? repository.project() : bean != null ? bean.project() : "";
		String cubeName = repository != null ? repository.cubeName() : bean != null ? bean.cubeName() : "";
		if (project.isEmpty() && cubeName.isEmpty()) {
			throw new KylinRepositoryNoProjectException(type.getName());
		}
		Class<?> returnType = method.getReturnType();
		// The return type is checked before any request is sent. For example, an Integer method
		// fails here.
		if (returnType != String.class && returnType != ApiSqlResultEntity.class) {
			throw new KylinRepositoryCastException(returnType.getName());
		}
		KylinQuery query = method.getAnnotation(KylinQuery.class);
		// For example, "where user_id = :userId" parses to one named parameter, userId.
		ParsedSql sql = NamedParameterUtils.parseSqlStatement(query.value());
		MapSqlParameterSource params = new MapSqlParameterSource();
		Parameter[] parameters = method.getParameters();
		// Parameter.getName returns the declared names only when classes are compiled with
		// -parameters; otherwise it gives arg0, arg1 and no placeholder matches. A method without
		// parameters skips the loop.
		for (int i = 0; i < parameters.length; i++) {
			params.addValue(parameters[i].getName(), args[i]);
		}
		Object[] values;
		try {
			// A placeholder without a matching parameter, such as :id when the only parameter is
			// userId, makes buildValueArray throw, and the error is rethrown as the repository
			// parse exception.
			values = NamedParameterUtils.buildValueArray(sql, params, null);
		} catch (InvalidDataAccessApiUsageException e) {
			throw new KylinRepositoryParseSqlException(e.getMessage());
		}
		// substituteNamedParameters turns each :name into ?, so the posted SQL is positional and
		// the values line up in order. computeIfAbsent creates an operator the first time a config
		// path is used.
		ApiSqlResultEntity result = operators.computeIfAbsent(query.configPath(), KylinOperator::new).query(project, NamedParameterUtils.substituteNamedParameters(sql, params), values);
		List<List<String>> rows = result.getResults();
		// String methods get null for an empty result and otherwise only row 0, column 0. For
		// example, results [[bob], [x]] give bob.
		return returnType == ApiSqlResultEntity.class ? result : rows.isEmpty() ? null : rows.get(0).get(0);
	}

}
