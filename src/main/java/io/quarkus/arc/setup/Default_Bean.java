package io.quarkus.arc.setup;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.runtime.ArcRecorder;

import jakarta.enterprise.context.Dependent;
import jakarta.enterprise.context.spi.CreationalContext;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Function;

/**
 * A bean of the hand-written container: its types, its scope and the function that creates its
 * instance. Normal-scoped instances come from the scope's active context.
 */
public class Default_Bean<T> implements InjectableBean<T> {
    private final String identifier;
    private final Class<?> beanClass;
    private final Class<? extends Annotation> scope;
    private final Set<Type> types;
    private final Function<CreationalContext<T>, T> creator;
    /**
     * The client proxy of a request-scoped bean: it delegates to the instance of the active request.
     */
    protected T clientProxy;

    public Default_Bean(String identifier, Class<?> beanClass, Class<? extends Annotation> scope,
            Function<CreationalContext<T>, T> creator, Type... types) {
        this.identifier = identifier;
        this.beanClass = beanClass;
        this.scope = scope;
        this.creator = creator;
        this.types = Set.of(types);
    }

    /**
     * A synthetic bean: its instance is made by the function that the SyntheticBeansProcessor tasks
     * registered under its identifier.
     */
    @SuppressWarnings("unchecked")
    public static <T> Default_Bean<T> synthetic(String identifier, Class<?> scope, Type... types) {
        return new Default_Bean<>(identifier, (Class<?>) types[0], (Class<? extends Annotation>) scope,
                ctx -> (T) ArcRecorder.syntheticBeanProviders.get(identifier).apply(null), types);
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public Class<?> getBeanClass() {
        return beanClass;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return scope;
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public T create(CreationalContext<T> creationalContext) {
        return creator.apply(creationalContext);
    }

    @Override
    public T get(CreationalContext<T> creationalContext) {
        return clientProxy != null ? clientProxy : scope == Dependent.class ? create(creationalContext)
                : Arc.container().getActiveContext(scope).get(this, creationalContext);
    }
}
