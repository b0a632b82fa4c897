/*
 * Prepares the default JDBC datasource without opening it. At deploy time it reads the runtime
 * datasource and JDBC settings and stores a supplier. Only when that supplier is called does it
 * build an Agroal pool from the pool sizes, optional credentials and URL. It then registers the
 * pool's close with the shutdown context.
 */
package io.quarkus.deployment.steps;

import io.agroal.api.AgroalDataSource;
import io.agroal.api.configuration.supplier.AgroalDataSourceConfigurationSupplier;
import io.agroal.api.security.NamePrincipal;
import io.agroal.api.security.SimplePassword;
import io.quarkus.agroal.runtime.DataSourceJdbcRuntimeConfig;
import io.quarkus.datasource.runtime.DataSourceRuntimeConfig;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.sql.SQLException;
import java.util.function.Supplier;

/**
 * Stores the supplier of the default datasource under proxykey106, where initRuntime wraps it as a
 * bean: an Agroal pool on the quarkus.datasource settings, closed at shutdown.
 */
public class AgroalProcessor$generateDataSourceBeans109901991 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceBeans");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] parameters) {
        ShutdownContext shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        DataSourceRuntimeConfig dataSource = Config.DataSourcesRuntimeConfig.defaultDataSource;
        DataSourceJdbcRuntimeConfig jdbc = Config.DataSourcesJdbcRuntimeConfig.jdbc;
        // Nothing connects until the supplier runs; each call would build a new pool and add
        // another shutdown task.
        context.putValue("proxykey106", (Supplier) () -> {
            try {
                AgroalDataSource pool = AgroalDataSource.from(new AgroalDataSourceConfigurationSupplier()
                        .connectionPoolConfiguration(poolConfiguration -> poolConfiguration
                                .minSize(jdbc.minSize).maxSize(jdbc.maxSize)
                                .connectionFactoryConfiguration(factory -> {
                                    // Username and password are optional: if one is absent, no
                                    // principal or credential is set on the factory.
                                    dataSource.username.ifPresent(username -> factory.principal(new NamePrincipal(username)));
                                    dataSource.password.ifPresent(password -> factory.credential(new SimplePassword(password)));
                                    // Unlike the credentials, the URL is read with get(), so it
                                    // has to be configured.
                                    return factory.jdbcUrl(jdbc.url.get());
                                })));
                // Closing is registered only after the pool was built, so a failed build leaves no
                // shutdown task behind.
                shutdownContext.addShutdownTask(pool::close);
                return pool;
            } catch (SQLException e) {
                // Supplier.get cannot throw a checked exception, so the SQLException is wrapped
                // and keeps both its message and its cause.
                throw new IllegalStateException(e.getMessage(), e);
            }
        });
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
