/*
 * Registers one bean per scanned interface, each bean being a JDK proxy that forwards its calls to
 * an InvocationHandler chosen for that interface. As a registry post-processor it runs with the
 * Environment already injected and binds common.conf to get the packages to scan. It reads the
 * handler class from the proxyClass attribute of the meta-annotation. The static register method
 * is also called with its own packages, filter and handler choice, so the scanning and proxy
 * creation live in one place.
 */
package top.galvefen.common.context.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.function.Function;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.AnnotatedBeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.BeanDefinitionRegistryPostProcessor;
import org.springframework.beans.factory.support.RootBeanDefinition;
import org.springframework.boot.context.properties.bind.Binder;
import org.springframework.context.EnvironmentAware;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.core.annotation.MergedAnnotations;
import org.springframework.core.env.Environment;
import org.springframework.core.type.filter.AnnotationTypeFilter;
import org.springframework.core.type.filter.TypeFilter;
import org.springframework.util.ClassUtils;

import top.galvefen.common.boot.config.CommonProperties;

/**
 * 在 common.conf.add_scan_packages 中注册 AutoProxyApplicationConfig 标注的接口代理
 */
public class AutoProxyApplicationRegistrar implements BeanDefinitionRegistryPostProcessor, EnvironmentAware {

    /**
     * Spring sets this through EnvironmentAware before postProcessBeanDefinitionRegistry runs, and
     * that method needs it to bind common.conf.
     */
    private Environment environment;

    @Override
    public void setEnvironment(Environment environment) {
        this.environment = environment;
    }

    @Override
    public void postProcessBeanDefinitionRegistry(BeanDefinitionRegistry registry) {
        // bindOrCreate yields an instance even when common.conf is absent. If getAdd_scan_packages
        // returns null, List.of throws a NullPointerException.
        CommonProperties properties = Binder.get(environment).bindOrCreate("common.conf", CommonProperties.class);
        register(registry, List.of(properties.getAdd_scan_packages()), new AnnotationTypeFilter(AutoProxyApplicationConfig.class),
                type -> MergedAnnotations.from(type).get(AutoProxyApplicationConfig.class).getClass("proxyClass"));
    }

    public static void register(BeanDefinitionRegistry registry, Iterable<String> basePackages, TypeFilter filter,
            Function<Class<?>, Class<?>> proxyClass) {
        // The default scanner only accepts concrete, independent classes. This override accepts
        // interfaces, and only interfaces, leaving the include filter to decide which of them
        // qualify.
        ClassPathScanningCandidateComponentProvider scanner = new ClassPathScanningCandidateComponentProvider(false) {
            @Override
            protected boolean isCandidateComponent(AnnotatedBeanDefinition beanDefinition) {
                return beanDefinition.getMetadata().isInterface();
            }
        };
        scanner.addIncludeFilter(filter);
        for (String basePackage : basePackages) {
            scanner.findCandidateComponents(basePackage).forEach(candidate -> {
                // A null class loader makes ClassUtils use its default class loader.
                Class<?> type = ClassUtils.resolveClassName(candidate.getBeanClassName(), null);
                RootBeanDefinition definition = new RootBeanDefinition(type);
                // The supplier runs when Spring creates the bean, and each run builds a new
                // handler instance, so handler state is per proxy.
                definition.setInstanceSupplier(() -> Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
                        (InvocationHandler) BeanUtils.instantiateClass(proxyClass.apply(type))));
                // The bean name is the binary interface name, for example
                // com.example.repo.KylinRepositoryTest$UserRepository for a nested interface.
                registry.registerBeanDefinition(type.getName(), definition);
            });
        }
    }
}
