/*
 * Registers a singleton HttpAuthorizer whose constructor receives the authenticator and identity
 * provider manager beans, a fresh AuthorizationController, and an Instance over the
 * HttpSecurityPolicy beans.
 */
package io.quarkus.vertx.http.runtime.security;

import io.quarkus.arc.Arc;
import io.quarkus.arc.setup.Default_Bean;
import io.quarkus.security.identity.IdentityProviderManager;
import io.quarkus.security.spi.runtime.AuthorizationController;

import jakarta.inject.Singleton;

/**
 * The HTTP authorizer, on the HttpAuthenticator bean and the HTTP security policy beans.
 */
public class HttpAuthorizer_Bean extends Default_Bean<HttpAuthorizer> {
    public HttpAuthorizer_Bean() {
        // The authenticator and manager are resolved when the singleton is created; policies are
        // passed as an Instance rather than a fixed list.
        super(HttpAuthorizer.class.getName(), HttpAuthorizer.class, Singleton.class, ctx -> new HttpAuthorizer(
                Arc.container().instance(HttpAuthenticator.class).get(),
                Arc.container().instance(IdentityProviderManager.class).get(), new AuthorizationController(),
                Arc.container().select(HttpSecurityPolicy.class)), HttpAuthorizer.class, Object.class);
    }
}
