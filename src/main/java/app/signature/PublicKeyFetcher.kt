package app.signature

/** Fetches signing public keys; BackgroundTask kind 0 does the fetch and logs under this class's name. */
internal class PublicKeyFetcher
