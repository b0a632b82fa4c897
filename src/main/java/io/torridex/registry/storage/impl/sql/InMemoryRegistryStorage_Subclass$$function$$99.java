/*
 * Unpacks an intercepted call's three parameters and passes them to importData$$superforward on
 * the InMemoryRegistryStorage_Subclass target, always returning null.
 */
package io.torridex.registry.storage.impl.sql;

import io.torridex.registry.storage.impexp.EntityInputStream;

import jakarta.interceptor.InvocationContext;

import java.util.function.BiFunction;

/**
 * Forwards an intercepted importData call to the superclass implementation.
 */
@SuppressWarnings("all")
public class InMemoryRegistryStorage_Subclass$$function$$99 implements BiFunction {

  public Object apply(Object target, Object arguments) {
    InvocationContext context = (InvocationContext)arguments;
    // Order matters here: position 0 must be an EntityInputStream, and positions 1 and 2 must be
    // Boolean values, or a cast fails.
    Object[] parameters = context.getParameters();
    ((InMemoryRegistryStorage_Subclass) target).importData$$superforward((EntityInputStream) parameters[0], (Boolean) parameters[1], (Boolean) parameters[2]);
    return null;
  }

}
