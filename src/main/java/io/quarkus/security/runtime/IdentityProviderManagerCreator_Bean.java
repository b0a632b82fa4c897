/*
 * Registers, with singleton scope, a bean whose instance is the IdentityProviderManager built by
 * IdentityProviderManagerCreator.ipm; the identity manager, identity association and HTTP
 * authorizer beans in this program obtain their manager by looking up that type.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.setup.Default_Bean;
import io.quarkus.security.identity.IdentityProvider;
import io.quarkus.security.identity.IdentityProviderManager;
import io.quarkus.security.identity.SecurityIdentityAugmentor;

import jakarta.enterprise.inject.Instance;
import jakarta.inject.Singleton;

/**
 * The IdentityProviderManager that IdentityProviderManagerCreator produces from the identity provider
 * beans and augmentors, with the anonymous provider.
 */
public class IdentityProviderManagerCreator_Bean extends Default_Bean<IdentityProviderManager> {
    public IdentityProviderManagerCreator_Bean() {
        super(IdentityProviderManager.class.getName(), IdentityProviderManagerCreator.class, Singleton.class, ctx -> {
            IdentityProviderManagerCreator creator = new IdentityProviderManagerCreator();
            // The raw Instance cast bypasses the generic type check on the creator's field; every
            // IdentityProvider bean is handed over, not one.
            creator.identityProviders = (Instance) Arc.container().select(IdentityProvider.class);
            creator.augmentors = Arc.container().select(SecurityIdentityAugmentor.class);
            return creator.ipm();
        }, IdentityProviderManager.class, Object.class);
    }
}
