// Stand-in for the Baidu location SDK's BDLocationListener (com.baidu.location): the listener a LocationClient reports to; the stand-in client never gets a fix, so it reports nothing.
package com.baidu.location;

public interface BDLocationListener {
}
