/*
 * Overrides importData and importContent so each call builds an around-invoke invocation from its
 * metadata and the packed arguments, while the $$superforward methods reach the superclass bodies
 * directly. Because SqlRegistryStorage.importData calls importContent on this object, every
 * content imported also passes through interception.
 */
package io.torridex.registry.storage.impl.sql;

import io.quarkus.arc.ArcUndeclaredThrowableException;
import io.quarkus.arc.Subclass;
import io.quarkus.arc.impl.InterceptedMethodMetadata;
import io.quarkus.arc.impl.InvocationContexts;
import io.torridex.registry.storage.impexp.EntityInputStream;
import io.torridex.registry.storage.impl.sql.jdb.Handle;
import io.torridex.registry.utils.impexp.ContentEntity;

import java.util.List;
import java.util.Set;

/**
 * The intercepted subclass of InMemoryRegistryStorage: importContent and importData go through the
 * around-invoke chain, which ends in the $$function$$ forwarders to the superclass.
 */
@SuppressWarnings("all")
public class InMemoryRegistryStorage_Subclass extends InMemoryRegistryStorage implements Subclass {
    /**
     * Each metadata pairs an empty interceptor list with the SqlRegistryStorage method it stands
     * for; getDeclaredMethod throws NoSuchMethodException if that method's name or parameter types
     * change, so the lookups must track the superclass signatures.
     */
    private final InterceptedMethodMetadata importContentMetadata;
    private final InterceptedMethodMetadata importDataMetadata;

    public InMemoryRegistryStorage_Subclass() throws NoSuchMethodException {
        importContentMetadata = new InterceptedMethodMetadata(List.of(),
                SqlRegistryStorage.class.getDeclaredMethod("importContent", Handle.class, ContentEntity.class), Set.of(),
                new InMemoryRegistryStorage_Subclass$$function$$98());
        importDataMetadata = new InterceptedMethodMetadata(List.of(),
                SqlRegistryStorage.class.getDeclaredMethod("importData", EntityInputStream.class, boolean.class, boolean.class),
                Set.of(), new InMemoryRegistryStorage_Subclass$$function$$99());
    }

    @Override
    protected void importContent(Handle handle, ContentEntity entity) {
        intercept(importContentMetadata, handle, entity);
    }

    /**
     * Calls super directly; calling importContent here would re-enter intercept instead of
     * reaching the insert.
     */
    public void importContent$$superforward(Handle handle, ContentEntity entity) {
        super.importContent(handle, entity);
    }

    @Override
    public void importData(EntityInputStream entities, boolean preserveGlobalId, boolean preserveContentId) {
        intercept(importDataMetadata, entities, preserveGlobalId, preserveContentId);
    }

    public void importData$$superforward(EntityInputStream entities, boolean preserveGlobalId, boolean preserveContentId) {
        super.importData(entities, preserveGlobalId, preserveContentId);
    }

    /**
     * Runtime exceptions, such as the IllegalStateException a failed statement raises, pass
     * through unchanged; checked exceptions are wrapped because the overridden methods declare
     * none.
     */
    private void intercept(InterceptedMethodMetadata metadata, Object... arguments) {
        try {
            InvocationContexts.performAroundInvoke(this, arguments, metadata);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new ArcUndeclaredThrowableException(e);
        }
    }
}
