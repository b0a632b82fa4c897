/*
 * Registers an application-scoped storage provider whose storage field receives the bean looked up
 * by SqlRegistryStorage.class, which in this program is the intercepting InMemoryRegistryStorage
 * subclass, so imports through the provider are intercepted.
 */
package io.torridex.registry.storage.impl.sql;

import io.quarkus.arc.Arc;
import io.quarkus.arc.setup.Default_Bean;
import io.torridex.registry.storage.RegistryStorageProvider;

import jakarta.enterprise.context.ApplicationScoped;

/**
 * The storage provider, on the SqlRegistryStorage bean.
 */
public class SqlRegistryStorageProvider_Bean extends Default_Bean<SqlRegistryStorageProvider> {
    public SqlRegistryStorageProvider_Bean() {
        super(SqlRegistryStorageProvider.class.getName(), SqlRegistryStorageProvider.class, ApplicationScoped.class, ctx -> {
            SqlRegistryStorageProvider provider = new SqlRegistryStorageProvider();
            provider.storage = Arc.container().instance(SqlRegistryStorage.class).get();
            return provider;
        }, SqlRegistryStorageProvider.class, RegistryStorageProvider.class, Object.class);
    }
}
