/*
 * Adapts an interceptor invocation into a direct call by casting the target to
 * InMemoryRegistryStorage_Subclass and passing the intercepted parameters to
 * importContent$$superforward.
 */
package io.torridex.registry.storage.impl.sql;

import io.torridex.registry.storage.impl.sql.jdb.Handle;
import io.torridex.registry.utils.impexp.ContentEntity;

import jakarta.interceptor.InvocationContext;

import java.util.function.BiFunction;

/**
 * Forwards an intercepted importContent call to the superclass implementation.
 */
@SuppressWarnings("all")
public class InMemoryRegistryStorage_Subclass$$function$$98 implements BiFunction {

  public Object apply(Object target, Object arguments) {
    InvocationContext context = (InvocationContext)arguments;
    // Parameters are read by position. Index 0 must hold a Handle and index 1 a ContentEntity, or
    // the casts throw ClassCastException.
    Object[] parameters = context.getParameters();
    ((InMemoryRegistryStorage_Subclass) target).importContent$$superforward((Handle) parameters[0], (ContentEntity) parameters[1]);
    return null;
  }

}
