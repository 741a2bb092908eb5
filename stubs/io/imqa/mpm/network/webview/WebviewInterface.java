// Stand-in for io.imqa.mpm.network.webview.WebviewInterface (IMQA performance-monitoring SDK).
// Not the real SDK: the JavaScript object registered as "ImqaBridge"; it exposes nothing and sends nothing.
package io.imqa.mpm.network.webview;

public class WebviewInterface {
}
