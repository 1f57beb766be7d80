/*
 * JUnit rule that starts the shop, backend and translation servers before each test and stops them
 * in reverse order afterwards; ExternalResource calls after() even when the test fails, but not
 * when before() throws.
 */
package app.bootstrap;

import backendserver.BackendServer;
import org.junit.rules.ExternalResource;
import shopserver.ShopServer;
import translationserver.TranslationServer;

/** The shop, backend and translation stand-in servers, started before each test and stopped after it. */
public class StandInServers extends ExternalResource {
    @Override
    protected void before() throws Exception {
        ShopServer.start();
        BackendServer.start();
        TranslationServer.start();
    }

    @Override
    protected void after() {
        TranslationServer.stop();
        BackendServer.stop();
        ShopServer.stop();
    }
}
