/*
 * Builds one SmallRyeConfig when the class initializes, then fills each config root object from it
 * by reflection. read derives a root's property prefix, fill walks the root's declared fields, and
 * value maps each field's generic type to a property lookup, recursing into groups, maps and
 * optionals. keys finds map keys by scanning every property name, and converter chooses how text
 * becomes a typed value. All roots share the CONFIG instance, and static fields are assigned in
 * declaration order, so CONFIG must stay first.
 */
package io.quarkus.runtime.generated;

import io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig;
import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.micrometer.runtime.config.runtime.HttpClientConfig;
import io.quarkus.micrometer.runtime.config.runtime.HttpServerConfig;
import io.quarkus.micrometer.runtime.config.runtime.VertxConfig;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.annotations.ConfigGroup;
import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.annotations.ConfigRoot;
import io.quarkus.runtime.annotations.ConvertWith;
import io.quarkus.runtime.configuration.ApplicationPropertiesConfigSourceLoader;
import io.quarkus.runtime.configuration.HyphenateEnumConverter;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.util.StringUtil;
import io.quarkus.undertow.runtime.ServletRuntimeConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxConfigBuilder;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration;
import io.smallrye.config.Converters;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.SmallRyeConfigBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.OptionalLong;
import java.util.Set;

import org.eclipse.microprofile.config.spi.ConfigProviderResolver;
import org.eclipse.microprofile.config.spi.Converter;

/**
 * The config holder: the legacy config roots that the startup tasks read, each filled once at class
 * init from application.properties, system properties and the environment. The same SmallRyeConfig is
 * the one ConfigProvider.getConfig() returns.
 */
public class Config {
    /**
     * Declared before the roots because static initializers run in textual order; a read placed
     * above this line would receive a null config.
     */
    public static final SmallRyeConfig CONFIG = build();
    /**
     * Each root is filled once, during class initialization, with the values the sources hold at
     * that moment.
     */
    public static ThreadPoolConfig ThreadPoolConfig = read(new ThreadPoolConfig(), CONFIG);
    public static HttpConfiguration HttpConfiguration = read(new HttpConfiguration(), CONFIG);
    public static HttpBuildTimeConfig HttpBuildTimeConfig = read(new HttpBuildTimeConfig(), CONFIG);
    public static ManagementInterfaceBuildTimeConfig ManagementInterfaceBuildTimeConfig = read(new ManagementInterfaceBuildTimeConfig(), CONFIG);
    public static ManagementInterfaceConfiguration ManagementInterfaceConfiguration = read(new ManagementInterfaceConfiguration(), CONFIG);
    public static ServletRuntimeConfig ServletRuntimeConfig = read(new ServletRuntimeConfig(), CONFIG);
    public static VertxConfiguration VertxConfiguration = read(new VertxConfiguration(), CONFIG);
    public static LiveReloadConfig LiveReloadConfig = read(new LiveReloadConfig(), CONFIG);
    public static ShutdownConfig ShutdownConfig = read(new ShutdownConfig(), CONFIG);
    public static LogConfig LogConfig = read(new LogConfig(), CONFIG);
    public static LogBuildTimeConfig LogBuildTimeConfig = read(new LogBuildTimeConfig(), CONFIG);
    public static ConsoleRuntimeConfig ConsoleRuntimeConfig = read(new ConsoleRuntimeConfig(), CONFIG);
    public static HttpServerConfig HttpServerConfig = read(new HttpServerConfig(), CONFIG);
    public static HttpClientConfig HttpClientConfig = read(new HttpClientConfig(), CONFIG);
    public static VertxConfig VertxConfig = read(new VertxConfig(), CONFIG);
    public static DataSourcesBuildTimeConfig DataSourcesBuildTimeConfig = read(new DataSourcesBuildTimeConfig(), CONFIG);
    public static DataSourcesRuntimeConfig DataSourcesRuntimeConfig = read(new DataSourcesRuntimeConfig(), CONFIG);
    public static DataSourcesJdbcRuntimeConfig DataSourcesJdbcRuntimeConfig = read(new DataSourcesJdbcRuntimeConfig(), CONFIG);

    /**
     * Combines the default sources, interceptors and discovered converters, the prod profile and
     * application.properties from the classpath, lets VertxConfigBuilder work on that builder, and
     * registers the result for Config's class loader.
     */
    private static SmallRyeConfig build() {
        SmallRyeConfigBuilder builder = new SmallRyeConfigBuilder().addDefaultSources().addDefaultInterceptors()
                .addDiscoveredConverters().withProfile("prod")
                .withSources(new ApplicationPropertiesConfigSourceLoader.InClassPath());
        SmallRyeConfig config = new VertxConfigBuilder().configBuilder(builder).build();
        // Registering under this class loader means config lookups through that loader receive
        // this very instance.
        ConfigProviderResolver.instance().registerConfig(config, Config.class.getClassLoader());
        return config;
    }

    /**
     * Fills a legacy config root: its properties are named from the root name and the hyphenated
     * field names, with defaults from the @ConfigItem annotations.
     */
    public static <T> T read(T root, SmallRyeConfig config) {
        // The root class must carry @ConfigRoot; without it getAnnotation returns null and this
        // line throws NullPointerException.
        String name = root.getClass().getAnnotation(ConfigRoot.class).name();
        // A hyphenated-element name means the prefix comes from the class name: the regex drops a
        // trailing Config or Configuration, so ThreadPoolConfig and HttpConfiguration leave
        // ThreadPool and Http, which are then hyphenated.
        if (name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME)) {
            name = StringUtil.hyphenate(root.getClass().getSimpleName().replaceAll("Config(uration)?$", ""));
        }
        fill(root, "quarkus." + name, config);
        return root;
    }

    /**
     * Sets each non-static, non-final, non-synthetic field declared on the target's own class;
     * inherited fields are not visited, since getDeclaredFields excludes them.
     */
    private static void fill(Object target, String prefix, SmallRyeConfig config) {
        try {
            for (Field field : target.getClass().getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                ConfigItem item = field.getAnnotation(ConfigItem.class);
                // A PARENT-named item reads its properties directly under the enclosing prefix
                // instead of under the prefix plus its own name.
                boolean parent = item != null && item.name().equals(ConfigItem.PARENT);
                ConvertWith convertWith = field.getAnnotation(ConvertWith.class);
                Object value = value(field.getGenericType(), parent ? prefix : prefix + "." + itemName(field),
                        item == null || item.defaultValue().equals(ConfigItem.NO_DEFAULT) ? null : item.defaultValue(),
                        convertWith == null ? null : convertWith.value(), config, parent);
                // value returns null for an absent scalar, and setting null on a primitive field
                // would throw IllegalArgumentException, so such a field keeps its Java default or
                // initializer.
                if (value != null || !field.getType().isPrimitive()) {
                    field.set(target, value);
                }
            }
        } catch (ReflectiveOperationException e) {
            // Reflection failures, such as a group class without a public no-argument constructor,
            // are rethrown unchecked with the prefix being filled.
            throw new IllegalStateException("Cannot read the configuration under " + prefix, e);
        }
    }

    private static String itemName(Field field) {
        ConfigItem item = field.getAnnotation(ConfigItem.class);
        String name = item == null ? ConfigItem.HYPHENATED_ELEMENT_NAME : item.name();
        return name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME) ? StringUtil.hyphenate(field.getName())
                : name.equals(ConfigItem.ELEMENT_NAME) ? field.getName() : name;
    }

    /**
     * Tries, in order, a config group, a map, an Optional, OptionalInt or OptionalLong, a List or
     * Set, and finally a single converted value; a group is recognised by its annotation before
     * its raw type is compared.
     */
    private static Object value(Type type, String name, String defaultValue, Class<? extends Converter> convertWith,
            SmallRyeConfig config, boolean parent) throws ReflectiveOperationException {
        Class<?> raw = (Class<?>) raw(type);
        Type argument = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : null;
        if (raw.isAnnotationPresent(ConfigGroup.class)) {
            // A group is built through its public no-argument constructor and filled recursively,
            // so a non-optional group is never null even when none of its properties is set.
            Object group = raw.getConstructor().newInstance();
            fill(group, name, config);
            return group;
        }
        if (raw == Map.class) {
            Map<String, Object> map = new HashMap<>();
            Type valueType = ((ParameterizedType) type).getActualTypeArguments()[1];
            // Only a parent-named map passes its value class to keys as a filter, and keys then
            // reads that class's fields as the group's item names.
            for (String key : keys(name, parent ? (Class<?>) valueType : null, config)) {
                map.put(key.replace("\"", ""), value(valueType, name + "." + key, null, convertWith, config, false));
            }
            return map;
        }
        String text = config.getConfigValue(name).getValue();
        // An empty value counts as unset, so a missing property and an empty one both fall back to
        // the @ConfigItem default.
        text = text == null || text.isEmpty() ? defaultValue : text;
        boolean absent = text == null || text.isEmpty();
        if (raw == Optional.class) {
            // A group has no value of its own, so an optional group is present only when some
            // property starts with its name, while other optionals are present when text is set;
            // text is passed on as the default so the inner read sees the same value.
            boolean group = ((Class<?>) raw(argument)).isAnnotationPresent(ConfigGroup.class);
            return (group ? keys(name, null, config).isEmpty() : absent) ? Optional.empty()
                    : Optional.of(value(argument, name, text, convertWith, config, false));
        }
        if (raw == OptionalInt.class) {
            // Text that is not a number throws NumberFormatException, which fill does not catch,
            // so it propagates out of read.
            return absent ? OptionalInt.empty() : OptionalInt.of(Integer.parseInt(text));
        } else if (raw == OptionalLong.class) {
            return absent ? OptionalLong.empty() : OptionalLong.of(Long.parseLong(text));
        } else if (raw == List.class || raw == Set.class) {
            Converter<?> element = converter((Class<?>) raw(argument), convertWith, config);
            // An unset list or set becomes empty rather than null; otherwise the text is split
            // into elements, each converted by the element converter, and a set drops duplicates.
            List<?> list = absent ? new ArrayList<>() : Converters.newCollectionConverter(element, ArrayList::new).convert(text);
            return raw == Set.class ? new HashSet<>(list) : list;
        }
        return absent ? null : converter(raw, convertWith, config).convert(text);
    }

    private static Type raw(Type type) {
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static Converter<?> converter(Class<?> type, Class<? extends Converter> convertWith, SmallRyeConfig config)
            throws ReflectiveOperationException {
        if (convertWith != null) {
            return convertWith.getConstructor().newInstance();
        }
        return type.isEnum() ? new HyphenateEnumConverter(type) : config.requireConverter(type);
    }

    /**
     * The map keys under a name: the first segment after it of each property, quoted or not. Under a
     * parent-named map, a key counts only where the rest of the property names an item of the map's
     * group, so that the parent's own items are no keys.
     */
    private static Set<String> keys(String name, Class<?> group, SmallRyeConfig config) {
        // Collects the first segment of each item name of the group, so an item named a.b is
        // matched by its leading a.
        Set<String> items = new HashSet<>();
        for (Field field : group == null ? new Field[0] : group.getDeclaredFields()) {
            items.add(itemName(field).split("\\.")[0]);
        }
        Set<String> keys = new HashSet<>();
        for (String property : config.getPropertyNames()) {
            if (property.startsWith(name + ".")) {
                String rest = property.substring(name.length() + 1);
                // A quoted key runs to its closing quote and may contain dots: under name a,
                // property a."x.y".c gives key "x.y", which value then stores without quotes as
                // x.y, while a.k.c gives k.
                String key = rest.startsWith("\"") ? rest.substring(0, rest.indexOf('"', 1) + 1) : rest.split("\\.")[0];
                // With a group filter, the segment after the key must name one of the group's
                // items; for a property ending at the key, Math.min leaves an empty remainder,
                // which names no item, so the parent's own scalar items are not taken as keys.
                if (group == null || items.contains(rest.substring(Math.min(rest.length(), key.length() + 1)).split("\\.")[0])) {
                    keys.add(key);
                }
            }
        }
        return keys;
    }
}
