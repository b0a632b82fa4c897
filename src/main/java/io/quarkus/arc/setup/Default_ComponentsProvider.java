/*
 * Builds the bean list that the hand-written container is made from, and names its qualifiers.
 * Each entry is a Default_Bean that pairs an identifier, a bean class, a scope, a creator function
 * and the types it can be looked up by. A synthetic entry has no creator here: when it is first
 * needed, it looks up the provider registered under its identifier string, so that string must
 * match the registering task's exactly. Creators that need other beans ask Arc.container() only
 * when they run, after the container exists, so the order of the list does not matter for them.
 */
package io.quarkus.arc.setup;

import io.agroal.api.AgroalDataSource;
import io.micrometer.core.instrument.MeterRegistry;
import io.micrometer.core.instrument.Metrics;
import io.micrometer.prometheus.PrometheusConfig;
import io.micrometer.prometheus.PrometheusMeterRegistry;
import io.quarkus.arc.Arc;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.agroal.runtime.health.DataSourceHealthCheck;
import io.quarkus.datasource.runtime.DataSourcesHealthSupport;
import io.quarkus.micrometer.runtime.binder.HttpBinderConfiguration;
import io.quarkus.security.identity.IdentityProvider;
import io.quarkus.security.identity.IdentityProviderManager;
import io.quarkus.security.runtime.IdentityProviderManagerCreator_Bean;
import io.quarkus.security.runtime.SecurityIdentityAssociation_Bean;
import io.quarkus.undertow.runtime.QuarkusIdentityManager_Bean;
import io.quarkus.undertow.runtime.ServletHttpSecurityPolicy;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest_ClientProxy;
import io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticator;
import io.quarkus.vertx.http.runtime.security.HttpAuthorizer_Bean;
import io.quarkus.vertx.http.runtime.security.HttpSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy;
import io.smallrye.health.SmallRyeHealthReporter;
import io.smallrye.health.api.HealthType;
import io.smallrye.health.registry.HealthRegistries;
import io.torridex.registry.auth.UsersIdentityProvider;
import io.torridex.registry.storage.impl.sql.InMemoryRegistryStorage_Bean;
import io.torridex.registry.storage.impl.sql.SqlRegistryStorageProvider_Bean;

import jakarta.enterprise.context.BeforeDestroyed;
import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.Destroyed;
import jakarta.enterprise.context.Initialized;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.Default;
import jakarta.enterprise.inject.Instance;
import jakarta.enterprise.inject.Intercepted;
import jakarta.inject.Named;
import jakarta.inject.Singleton;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.sql.DataSource;

/**
 * The hand-written bean container's components: the built-in qualifiers and the beans that the
 * startup tasks and the request handlers look up.
 */
public class Default_ComponentsProvider implements ComponentsProvider {
    @Override
    public Components getComponents() {
        List<InjectableBean<?>> beans = new ArrayList<>();
        // A singleton, so this creator runs once, when the reporter is first requested;
        // postConstruct must come before the reporter is returned because nothing else will call
        // it.
        beans.add(new Default_Bean<>(SmallRyeHealthReporter.class.getName(), SmallRyeHealthReporter.class, Singleton.class,
                ctx -> {
                    SmallRyeHealthReporter reporter = new SmallRyeHealthReporter();
                    reporter.postConstruct();
                    // The reporter is made without injection, so the readiness check joins it through its registry.
                    HealthRegistries.getRegistry(HealthType.READINESS).register(DataSourceHealthCheck.class.getName(),
                            Arc.container().instance(DataSourceHealthCheck.class).get());
                    return reporter;
                }, SmallRyeHealthReporter.class, Object.class));
        beans.add(new Default_Bean<>(DataSourceHealthCheck.class.getName(), DataSourceHealthCheck.class, Singleton.class,
                ctx -> new DataSourceHealthCheck() {
                    {
                        init(); // its @PostConstruct method
                    }
                }, DataSourceHealthCheck.class, Object.class));
        // The bean class becomes the first listed type, DataSourcesHealthSupport, and creation
        // calls the registered provider with a null argument.
        beans.add(Default_Bean.synthetic(
                "io_quarkus_datasource_runtime_DataSourcesHealthSupport_a462db23b1edc54f64563b812c89553f5d899a82",
                Singleton.class, DataSourcesHealthSupport.class, Object.class));
        // Listing DataSource as well as AgroalDataSource lets a lookup by either type resolve to
        // the same pooled bean.
        beans.add(Default_Bean.synthetic("io_agroal_api_AgroalDataSource_d57ffeb117c7359a64b62bfcd1f45b8878f49680",
                Singleton.class, AgroalDataSource.class, DataSource.class, Object.class));
        beans.add(new InMemoryRegistryStorage_Bean());
        beans.add(new SqlRegistryStorageProvider_Bean());
        // Joined to the global registry at once, where the Vert.x binder records from the first request on.
        PrometheusMeterRegistry registry = new PrometheusMeterRegistry(PrometheusConfig.DEFAULT);
        Metrics.addRegistry(registry);
        // The creator hands back the registry built above, so the bean and the one in the global
        // Metrics registry are the same object; calling getComponents again would build and add
        // another registry.
        beans.add(new Default_Bean<>(PrometheusMeterRegistry.class.getName(), PrometheusMeterRegistry.class, Singleton.class,
                ctx -> registry, PrometheusMeterRegistry.class, MeterRegistry.class, Object.class));
        beans.add(Default_Bean.synthetic(
                "io_quarkus_micrometer_runtime_binder_HttpBinderConfiguration_ed52a13ec8122ca194e382508d73ec7220bb7732",
                Singleton.class, HttpBinderConfiguration.class, Object.class));
        beans.add(Default_Bean.synthetic(
                "io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_5d8cd432eb19b071245394468a24fceab684333e",
                Singleton.class, BasicAuthenticationMechanism.class, HttpAuthenticationMechanism.class, Object.class));
        // It is also typed as IdentityProvider, which is how the HttpAuthenticator selection below
        // finds it.
        beans.add(new Default_Bean<>(UsersIdentityProvider.class.getName(), UsersIdentityProvider.class, Singleton.class,
                ctx -> new UsersIdentityProvider(), UsersIdentityProvider.class, IdentityProvider.class, Object.class));
        beans.add(new IdentityProviderManagerCreator_Bean());
        beans.add(new SecurityIdentityAssociation_Bean());
        // The manager is resolved when the authenticator is created, while the policies,
        // mechanisms and providers are passed as Instance selections and are resolved by the
        // authenticator itself; the raw cast only fits the selection to the constructor's
        // parameter type.
        beans.add(new Default_Bean<>(HttpAuthenticator.class.getName(), HttpAuthenticator.class, Singleton.class,
                ctx -> new HttpAuthenticator(Arc.container().instance(IdentityProviderManager.class).get(),
                        Arc.container().select(PathMatchingHttpSecurityPolicy.class),
                        Arc.container().select(HttpAuthenticationMechanism.class),
                        (Instance) Arc.container().select(IdentityProvider.class)),
                HttpAuthenticator.class, Object.class));
        beans.add(new HttpAuthorizer_Bean());
        beans.add(new QuarkusIdentityManager_Bean());
        // The HttpSecurityPolicy type makes this policy visible to selections by that interface.
        beans.add(new Default_Bean<>(ServletHttpSecurityPolicy.class.getName(), ServletHttpSecurityPolicy.class,
                Singleton.class, ctx -> new ServletHttpSecurityPolicy(), ServletHttpSecurityPolicy.class,
                HttpSecurityPolicy.class, Object.class));
        // Request-scoped, so without a proxy every get would go to the active request context and
        // fail outside a request.
        Default_Bean<CurrentVertxRequest> currentVertxRequest = new Default_Bean<>(CurrentVertxRequest.class.getName(),
                CurrentVertxRequest.class, RequestScoped.class, ctx -> new CurrentVertxRequest(), CurrentVertxRequest.class,
                Object.class);
        // The proxy needs the bean itself, so it can only be set after construction; once
        // clientProxy is non-null, get returns the proxy instead of creating or fetching an
        // instance.
        currentVertxRequest.clientProxy = new CurrentVertxRequest_ClientProxy(currentVertxRequest);
        beans.add(currentVertxRequest);
        // Every collection but the beans and the qualifier names is left empty.
        return new Components(beans, List.of(), List.of(), Set.of(), Map.of(), List::of, Map.of(),
                Set.of(Default.class.getName(), Any.class.getName(), Named.class.getName(), Initialized.class.getName(),
                        BeforeDestroyed.class.getName(), Destroyed.class.getName(), Intercepted.class.getName()));
    }
}
