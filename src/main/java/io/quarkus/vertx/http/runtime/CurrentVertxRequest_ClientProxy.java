/*
 * Stands in for CurrentVertxRequest where one object must serve many requests: every overridden
 * method asks ClientProxies for the bean's current contextual instance and forwards the call, so
 * the routing context and the other HTTP context object are kept per request, not on the proxy.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.ClientProxies;
import io.vertx.ext.web.RoutingContext;

/**
 * The client proxy of the request-scoped CurrentVertxRequest: each call goes to the instance of the
 * active request.
 */
public class CurrentVertxRequest_ClientProxy extends CurrentVertxRequest {
    /**
     * Resolved anew on each call; a method of CurrentVertxRequest not overridden here would run on
     * this proxy object instead of the request's instance.
     */
    private final InjectableBean<CurrentVertxRequest> bean;

    public CurrentVertxRequest_ClientProxy(InjectableBean<CurrentVertxRequest> bean) {
        this.bean = bean;
    }

    @Override
    public RoutingContext getCurrent() {
        return ClientProxies.getDelegate(bean).getCurrent();
    }

    @Override
    public CurrentVertxRequest setCurrent(RoutingContext current) {
        return ClientProxies.getDelegate(bean).setCurrent(current);
    }

    @Override
    public CurrentVertxRequest setCurrent(RoutingContext current, Object otherHttpContextObject) {
        return ClientProxies.getDelegate(bean).setCurrent(current, otherHttpContextObject);
    }

    @Override
    public Object getOtherHttpContextObject() {
        return ClientProxies.getDelegate(bean).getOtherHttpContextObject();
    }

    @Override
    public void setOtherHttpContextObject(Object otherHttpContextObject) {
        ClientProxies.getDelegate(bean).setOtherHttpContextObject(otherHttpContextObject);
    }
}
