/*
 * Starts the application once for the class, then drives it over HTTP and through the storage
 * bean: health, metrics, CORS, the security-check endpoint and an unknown path over the network,
 * and content imports checked against the database directly. All tests share one running
 * application and its database, so each import test uses hashes no other test writes.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.agroal.api.AgroalDataSource;
import io.quarkus.arc.Arc;
import io.torridex.registry.storage.RegistryStorageProvider;
import io.torridex.registry.utils.impexp.ContentEntity;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The jobs through the application as Quarkus.run starts it, on the free port that the build's
 * quarkus.http.port=0 asks for.
 */
class ApplicationImplTest {
    static final HttpClient CLIENT = HttpClient.newHttpClient();
    static ApplicationImpl application;

    @BeforeAll
    static void start() {
        application = new ApplicationImpl();
        application.start(new String[0]);
    }

    @AfterAll
    static void stop() {
        application.stop();
    }

    static HttpRequest.Builder request(String path) {
        // The port is read from the system property on each call, so a request can only be built
        // after start has run.
        return HttpRequest.newBuilder(URI.create("http://localhost:" + System.getProperty("quarkus.http.port") + path));
    }

    static HttpResponse<String> send(HttpRequest.Builder request) throws Exception {
        return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void healthEndpointsAnswerHealthJson() throws Exception {
        // The path is the assertion message so a failure names the endpoint; the body check
        // expects exactly one space after the colon.
        for (String path : List.of("/health", "/health/live", "/health/ready", "/health/started", "/health/well",
                "/health/group", "/health/group/registry")) {
            HttpResponse<String> response = send(request(path));
            assertEquals(200, response.statusCode(), path);
            assertTrue(response.body().contains("\"status\": \"UP\""), path);
        }
    }

    @Test
    void metricsCountRequestsForPrometheusOnly() throws Exception {
        // Ensures the live endpoint has a recorded request before the scrape.
        send(request("/health/live"));
        HttpResponse<String> metrics = send(request("/metrics").header("Accept", "text/plain"));
        assertEquals(200, metrics.statusCode());
        // The expected series fixes the tag order method, outcome, status, uri.
        assertTrue(metrics.body().contains("http_server_requests_seconds_count{method=\"GET\",outcome=\"SUCCESS\","
                + "status=\"200\",uri=\"/health/live\""), metrics.body());
        assertEquals(200, send(request("/metrics/any").header("Accept", "text/plain")).statusCode());
        // A scrape that accepts only JSON is refused with 406.
        assertEquals(406, send(request("/metrics").header("Accept", "application/json")).statusCode());
    }

    @Test
    void corsAnswersRequestsFromAnOrigin() throws Exception {
        // A preflight needs both Origin and Access-Control-Request-Method; the origin must be
        // echoed back, while the plain request below, without Origin, gets no Allow-Origin header.
        HttpResponse<String> preflight = send(request("/health").method("OPTIONS", HttpRequest.BodyPublishers.noBody())
                .header("Origin", "http://console.example").header("Access-Control-Request-Method", "GET"));
        assertEquals("http://console.example", preflight.headers().firstValue("Access-Control-Allow-Origin").orElse(null));
        assertTrue(preflight.headers().firstValue("Access-Control-Allow-Methods").isPresent());
        assertTrue(send(request("/health")).headers().firstValue("Access-Control-Allow-Origin").isEmpty());
    }

    static HttpRequest.Builder securityCheck(String credentials) {
        HttpRequest.Builder request = request("/j_security_check").POST(HttpRequest.BodyPublishers.noBody());
        // A null credential sends no Authorization header; otherwise the user:password text is
        // Base64-encoded with the platform charset.
        return credentials == null ? request
                : request.header("Authorization", "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes()));
    }

    @Test
    void securityCheckPassesAnonymousAndSignedInCallersOn() throws Exception {
        int anonymous = send(securityCheck(null)).statusCode();
        assertNotEquals(401, anonymous);
        assertNotEquals(500, anonymous);
        // Valid credentials must yield the same status as no credentials, whatever that status is.
        assertEquals(anonymous, send(securityCheck("tester:tester-password")).statusCode());
    }

    @Test
    void securityCheckChallengesWrongCredentials() throws Exception {
        HttpResponse<String> response = send(securityCheck("tester:wrong"));
        assertEquals(401, response.statusCode());
        // The whole header value, lower-cased, must equal basic, so the challenge may carry no
        // realm or other parameter.
        assertEquals("basic", response.headers().firstValue("WWW-Authenticate").orElse("").toLowerCase());
    }

    @Test
    void servletContainerAnswersPathsNoRouteHolds() throws Exception {
        assertEquals(404, send(request("/nothing")).statusCode());
    }

    /**
     * The content bytes derive from the hash, and both hash fields get the same value.
     */
    static ContentEntity content(long id, String hash) {
        ContentEntity entity = new ContentEntity();
        entity.contentId = id;
        entity.contentBytes = ("content " + hash).getBytes();
        entity.contentHash = hash;
        entity.canonicalHash = hash;
        return entity;
    }

    static void importContents(boolean preserveContentId, ContentEntity... contents) {
        // The lambda is the EntityInputStream: it yields each given entity and then null, which
        // ends the import loop; global ids are never preserved here.
        Iterator<ContentEntity> entities = List.of(contents).iterator();
        Arc.container().instance(RegistryStorageProvider.class).get().storage()
                .importData(() -> entities.hasNext() ? entities.next() : null, false, preserveContentId);
    }

    static Long idOf(String hash) throws Exception {
        // A separate connection sees only committed rows, so a rolled-back import leaves no id and
        // null is returned.
        try (Connection connection = Arc.container().instance(AgroalDataSource.class).get().getConnection();
                PreparedStatement statement = connection.prepareStatement("SELECT content_id FROM content WHERE content_hash = ?")) {
            statement.setString(1, hash);
            ResultSet result = statement.executeQuery();
            return result.next() ? result.getLong(1) : null;
        }
    }

    @Test
    void importStoresContentsWithTheirOwnOrNewIds() throws Exception {
        importContents(true, content(100, "kept-a"), content(101, "kept-b"));
        assertEquals(100L, idOf("kept-a"));
        assertEquals(101L, idOf("kept-b"));
        // Both entities claim id 100 but preserveContentId is false, so each gets a sequence value
        // instead: neither keeps 100 and the second is one above the first.
        importContents(false, content(100, "new-a"), content(100, "new-b"));
        assertNotEquals(100L, idOf("new-a"));
        assertEquals(idOf("new-a") + 1, idOf("new-b"));
    }

    @Test
    void importOfARefusedContentRollsBackWhole() throws Exception {
        // The test expects the insert with null hashes to be refused, and the whole import,
        // including the first entity, to be undone.
        ContentEntity unhashed = content(301, null);
        assertThrows(IllegalStateException.class, () -> importContents(true, content(300, "before-refused"), unhashed));
        assertNull(idOf("before-refused"));
    }

    @Test
    void readinessChecksTheDatabase() throws Exception {
        String body = send(request("/health/ready")).body();
        // The readiness body must list the database check with the default datasource up.
        assertTrue(body.contains("\"Database connections health check\"") && body.contains("\"<default>\": \"UP\""), body);
    }
}
