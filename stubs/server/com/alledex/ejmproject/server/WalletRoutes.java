package com.alledex.ejmproject.server;

/** The stand-in server's paths for one part of the app (see each route). */
class WalletRoutes {

    static void register(final StandInServer s) {
    }
}
