/*
 * Wraps a connection with auto-commit switched off so every update and query joins one transaction
 * until commit, and close rolls back whatever remains and closes the connection. Every
 * SQLException is rethrown as IllegalStateException through call.
 */
package io.torridex.registry.storage.impl.sql.jdb;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * One JDBC connection on which the storage runs its statements, in one transaction: what is not
 * committed when the handle closes is rolled back.
 */
public class Handle implements AutoCloseable {
    private final Connection connection;

    public Handle(Connection connection) {
        this.connection = connection;
        call(() -> {
            connection.setAutoCommit(false);
            return null;
        });
    }

    public int update(String sql, Object... parameters) {
        return call(() -> {
            try (PreparedStatement statement = prepare(sql, parameters)) {
                return statement.executeUpdate();
            }
        });
    }

    public long queryLong(String sql, Object... parameters) {
        return call(() -> {
            // Only the first column of the first row is read; an empty result makes getLong fail,
            // which surfaces as IllegalStateException.
            try (PreparedStatement statement = prepare(sql, parameters); ResultSet result = statement.executeQuery()) {
                result.next();
                return result.getLong(1);
            }
        });
    }

    public void commit() {
        call(() -> {
            connection.commit();
            return null;
        });
    }

    @Override
    public void close() {
        call(() -> {
            // Rolling back after a commit discards nothing, so close works both after commit and
            // after a failure; the try on the existing variable closes the connection even if
            // rollback throws.
            try (connection) {
                connection.rollback();
            }
            return null;
        });
    }

    private PreparedStatement prepare(String sql, Object... parameters) throws SQLException {
        PreparedStatement statement = connection.prepareStatement(sql);
        for (int i = 0; i < parameters.length; i++) {
            // JDBC parameter indexes start at 1, so element i binds placeholder i + 1.
            statement.setObject(i + 1, parameters[i]);
        }
        return statement;
    }

    private interface Statement<T> {
        T run() throws SQLException;
    }

    private static <T> T call(Statement<T> statement) {
        try {
            return statement.run();
        } catch (SQLException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
