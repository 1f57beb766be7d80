package app.bootstrap;

import backendserver.BackendServer;
import org.junit.rules.ExternalResource;
import shopserver.ShopServer;

/** The shop and backend stand-in servers, started before each test and stopped after it. */
public class StandInServers extends ExternalResource {
    @Override
    protected void before() throws Exception {
        ShopServer.start();
        BackendServer.start();
    }

    @Override
    protected void after() {
        BackendServer.stop();
        ShopServer.stop();
    }
}
