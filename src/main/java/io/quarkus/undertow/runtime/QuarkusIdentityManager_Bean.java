/*
 * Registers a singleton QuarkusIdentityManager, also typed as Undertow's IdentityManager, with its
 * logger and the IdentityProviderManager bean set when the instance is created.
 */
package io.quarkus.undertow.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.setup.Default_Bean;
import io.quarkus.security.identity.IdentityProviderManager;
import io.undertow.security.idm.IdentityManager;

import jakarta.inject.Singleton;

import org.jboss.logging.Logger;

/**
 * The servlet container's identity manager, on the IdentityProviderManager bean.
 */
public class QuarkusIdentityManager_Bean extends Default_Bean<QuarkusIdentityManager> {
    public QuarkusIdentityManager_Bean() {
        super(QuarkusIdentityManager.class.getName(), QuarkusIdentityManager.class, Singleton.class, ctx -> {
            QuarkusIdentityManager manager = new QuarkusIdentityManager();
            manager.log = Logger.getLogger(QuarkusIdentityManager.class);
            // Resolved once at creation, so the singleton keeps the same manager for its whole
            // life.
            manager.ipm = Arc.container().instance(IdentityProviderManager.class).get();
            return manager;
        }, QuarkusIdentityManager.class, IdentityManager.class, Object.class);
    }
}
