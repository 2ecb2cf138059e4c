package ixvelio.app.valvotec.util

import android.os.Binder

/** The binder that AliveMonitorService hands to clients that bind to it. */
class AliveBinder : Binder()
