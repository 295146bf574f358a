/*
 * Checks that a read-token listener gets its channel's messages one per line in the channel
 * wrapper. It also checks that a write token does not register a listener.
 */
package it.mitezo.comet.channels;

import java.io.StringWriter;

public class CometChannelServiceTest {
    public void testListenerGetsItsChannelWithReadToken() {
        var service = new CometChannelService();
        var heard = new StringWriter();
        service.addMessageListener(new WriterMessageListener(service.createReadToken("a"), "a", heard));
        // The write token is rejected, so the shared writer receives each message once.
        service.addMessageListener(new WriterMessageListener(service.createWriteToken("a"), "a", heard));
        service.sendMessage("x", "a");
        service.sendUnparsedMessage("[2]", "a");
        // No listener is on channel "b", so nothing is written.
        service.sendMessage("x", "b");
        assert heard.toString().equals("{\"channel\":\"a\",\"message\":\"x\"}\n{\"channel\":\"a\",\"message\":[2]}\n") : heard;
    }
}
