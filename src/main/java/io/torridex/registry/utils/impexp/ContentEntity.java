package io.torridex.registry.utils.impexp;

/**
 * One stored content: its id, its bytes and their hashes.
 */
public class ContentEntity {
    public long contentId;
    public byte[] contentBytes;
    public String contentHash;
    public String canonicalHash;
}
