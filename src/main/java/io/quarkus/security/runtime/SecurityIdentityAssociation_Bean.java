/*
 * Registers a request-scoped bean whose instances are SecurityIdentityAssociation objects holding
 * the IdentityProviderManager, and gives it a JDK dynamic proxy that looks up the current
 * request's instance on every call and forwards the call to it.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.arc.setup.Default_Bean;
import io.quarkus.security.identity.CurrentIdentityAssociation;
import io.quarkus.security.identity.IdentityProviderManager;

import jakarta.enterprise.context.RequestScoped;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

/**
 * The request-scoped identity association, looked up through a client proxy.
 */
public class SecurityIdentityAssociation_Bean extends Default_Bean<CurrentIdentityAssociation> {
    public SecurityIdentityAssociation_Bean() {
        super(SecurityIdentityAssociation.class.getName(), SecurityIdentityAssociation.class, RequestScoped.class, ctx -> {
            SecurityIdentityAssociation association = new SecurityIdentityAssociation();
            association.identityProviderManager = Arc.container().instance(IdentityProviderManager.class).get();
            return association;
        }, CurrentIdentityAssociation.class, Object.class);
        // The proxy implements only CurrentIdentityAssociation, so it cannot be cast to
        // SecurityIdentityAssociation.
        clientProxy = (CurrentIdentityAssociation) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] { CurrentIdentityAssociation.class }, (proxy, method, arguments) -> {
                    try {
                        return method.invoke(ClientProxies.getDelegate(this), arguments);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }
}
