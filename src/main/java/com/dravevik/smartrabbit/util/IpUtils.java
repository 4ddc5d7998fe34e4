/*
 * Two static helpers. One walks the device's network interfaces for an IPv4 address; the other
 * asks a WeChat API object whether its app is installed.
 */
package com.dravevik.smartrabbit.util;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class IpUtils {

    /**
     * The first IPv4 address of this device that is not a loopback one, or null.
     */
    public static String getIpAddress(Context context) {
        try {
            // Interfaces and addresses are taken in the order the system lists them, and the first
            // match returns. With several networks up, that order decides the result; IPv6
            // addresses are skipped.
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // A SocketException ends the scan and falls through to null, the same result as
            // finding no address.
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isWechatInstalled(Context context, IWXAPI api) {
        // api is dereferenced directly, so it must not be null.
        return api.isWXAppInstalled();
    }
}
