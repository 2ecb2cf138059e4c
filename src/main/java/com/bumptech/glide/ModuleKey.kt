/*
 * Groups static helpers in the companion of the abstract class f_2, next to a few shared constant
 * fields. The helpers cover drawing a painter through the composer with optional description
 * semantics, and packing two floats into a long. They also shift a value by a slot-based amount
 * and create n0.b_2 lambdas, either cached in the composer or fresh. Others build a StaticLayout,
 * join a list under a defaults mask, find toolbar TextViews by text and format a color as an rgba
 * string. Functions a and h take bitmask arguments in which each set bit swaps one parameter for a
 * fixed value.
 */
package com.bumptech.glide

import a1.d0_2
import android.graphics.Color
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.d1_2
import androidx.compose.ui.platform.d2_2
import androidx.compose.ui.platform.f0_2
import androidx.compose.ui.platform.l1_2
import app.bootstrap.c0_2
import g0.b2_2
import g0.n1_2
import g0.o1_2
import g0.s_2
import g0.z_2
import p1.p_2
import app.content.h1_2
import app.content.ImageLambda
import app.content.j1_2
import app.content.m1_2
import u1.m0_2
import w0.r_2

abstract class f_2 {

  abstract fun f(element: k1.c_2): Boolean

  abstract fun i(local: k1.i_2): Any?

  companion object {
    @JvmField var g: xi.a_2? = null
    @JvmField val a: p_2 = p_2(p1.o_2(0))
    @JvmField val b: s_2 = s_2(5)
    @JvmField val c: fg.b_2 = fg.b_2("io.grpc.Grpc.TRANSPORT_ATTR_REMOTE_ADDR")
    @JvmField val d: fg.b_2 = fg.b_2("io.grpc.Grpc.TRANSPORT_ATTR_LOCAL_ADDR")
    @JvmField val e: fg.b_2 = fg.b_2("io.grpc.Grpc.TRANSPORT_ATTR_SSL_SESSION")
    @JvmField val f: q1.i_2 = q1.i_2()

    @JvmStatic
    fun a(
        painter: z0.b_2,
        description: String?,
        modifier: r0.l_2?,
        alignment: r0.c_2?,
        contentScale: j1.i_2?,
        alpha: Float,
        colorFilter: r_2?,
        composer: g0.j_2,
        changed: Int,
        defaults: Int,
    ) {
      val composerImpl = composer as z_2
      composerImpl.X(1142754848)
      var semantics: r0.l_2 = r0.i_2.a
      // Bits 4, 8, 0x10, 0x20 and 0x40 of defaults replace modifier, alignment, contentScale,
      // alpha and colorFilter in that order; defaults=0x24 uses r0.i_2.a and alpha 1.0 but
      // requires non-null alignment and contentScale, or !! throws.
      val baseModifier: r0.l_2 = if ((defaults and 4) != 0) semantics else modifier!!
      val alignmentValue: r0.c_2 = if ((defaults and 8) != 0) y7.f_2.f else alignment!!
      val contentScaleValue: j1.i_2 = if ((defaults and 0x10) != 0) x7.c_2.b else contentScale!!
      val alphaValue = if ((defaults and 0x20) != 0) 1.0f else alpha
      val colorFilterValue: r_2? = if ((defaults and 0x40) != 0) null else colorFilter
      composerImpl.W(-816794123)
      // Only a non-null description adds semantics: a j1_2 is rebuilt when e(description) reports
      // a change or B() returns the c8.o_2.c marker, and it is merged through n with
      // mergeDescendants false.
      if (description != null) {
        composerImpl.W(1157296644)
        val descriptionChanged = composerImpl.e(description)
        var properties = composerImpl.B()
        if (descriptionChanged || properties == c8.o_2.c) {
          properties = j1_2(description, 0)
          composerImpl.i0(properties)
        }
        composerImpl.r(false)
        semantics = n(semantics, false, properties as bi.k_2)
      }
      composerImpl.r(false)
      // The base modifier combined with the semantics is wrapped by a_2.b, and a_2.d then attaches
      // painter with the resolved alignment, scale, alpha and filter.
      val drawModifier =
          androidx.compose.ui.draw.a_2.d(
              androidx.compose.ui.draw.a_2.b(baseModifier.m(semantics)),
              painter,
              alignmentValue,
              contentScaleValue,
              alphaValue,
              colorFilterValue,
              2,
          )
      val measurePolicy = h1_2.a
      composerImpl.W(-1323940314)
      val density = composerImpl.k(d1_2.e) as c2.b_2
      val layoutDirection = composerImpl.k(d1_2.k) as c2.i_2
      val viewConfiguration = composerImpl.k(d1_2.p) as d2_2
      val constructor: d0_2 = l1.h_2.b
      val content: n0.b_2 = androidx.compose.ui.layout.a_2.i(drawModifier)
      // When composerImpl.a is not a g0.d_2, c0_2.O() runs and a NullPointerException ends the
      // call before any node is emitted.
      if (composerImpl.a !is g0.d_2) {
        c0_2.O()
        throw NullPointerException()
      }
      composerImpl.Z()
      // composerImpl.L chooses between l(constructor) and k0(); either way the four c0_2.Y calls
      // then store the measure policy, density, layout direction and view configuration under
      // their l1.h_2 keys.
      if (composerImpl.L) {
        composerImpl.l(constructor)
      } else {
        composerImpl.k0()
      }
      c0_2.Y(composerImpl, measurePolicy, l1.h_2.e)
      c0_2.Y(composerImpl, density, l1.h_2.d)
      c0_2.Y(composerImpl, layoutDirection, l1.h_2.f)
      c0_2.Y(composerImpl, viewConfiguration, l1.h_2.g)
      content.invoke(b2_2(composerImpl), composerImpl, 0)
      composerImpl.W(2058660585)
      composerImpl.r(false)
      composerImpl.r(true)
      composerImpl.r(false)
      // When a scope exists, it keeps an ImageLambda holding every argument, including changed and
      // defaults.
      val scope: o1_2? = composerImpl.t()
      if (scope != null) {
        scope.d =
            ImageLambda(
                painter,
                description,
                baseModifier,
                alignmentValue,
                contentScaleValue,
                alphaValue,
                colorFilterValue,
                changed,
                defaults,
            )
      }
    }

    // Packs the bits of both floats into one long, the first in the high half.
    @JvmStatic
    fun b(x: Float, y: Float): Long {
      // For x=1f (bits 0x3F800000) and y=0f the result is 0x3F80000000000000; masking y with
      // 0xffffffffL keeps a negative y from filling the high half with sign bits.
      val high = java.lang.Float.floatToIntBits(x).toLong()
      val packed = (java.lang.Float.floatToIntBits(y).toLong() and 0xffffffffL) or (high shl 32)
      c2.l_2.c
      return packed
    }

    @JvmStatic
    fun c(value: Int, slot: Int): Int {
      // The shift is (slot % 10) * 3 + 1, so slot 12 shifts by 7 and c(1, 12) is 128; slots 0 and
      // 10 both shift by 1.
      return value shl (slot % 10 * 3 + 1)
    }

    @JvmStatic
    fun d(composer: g0.j_2, key: Int, block: kotlin.jvm.internal.m_2): n0.b_2 {
      // The n0.b_2 stored by the composer under key is reused; only when B() returns the c8.o_2.c
      // marker is a new one with tracked true created and stored, and either way block is handed
      // to e.
      val composerImpl = composer as z_2
      composerImpl.W(key)
      val cached = composerImpl.B()
      val lambda: n0.b_2
      if (cached == c8.o_2.c) {
        lambda = n0.b_2(key, true)
        composerImpl.i0(lambda)
      } else {
        lambda = cached as n0.b_2
      }
      lambda.e(block)
      composerImpl.r(false)
      return lambda
    }

    @JvmStatic
    fun e(key: Int, block: kotlin.jvm.internal.m_2, tracked: Boolean): n0.b_2 {
      // Unlike d, this always builds a new n0.b_2 with no composer involved and lets the caller
      // choose tracked.
      val lambda = n0.b_2(key, tracked)
      lambda.e(block)
      return lambda
    }

    @JvmStatic
    fun g(
        text: CharSequence,
        start: Int,
        end: Int,
        paint: x1.d_2,
        width: Int,
        textDir: TextDirectionHeuristic,
        alignment: Layout.Alignment,
        maxLines: Int,
        ellipsize: TextUtils.TruncateAt?,
        ellipsizedWidth: Int,
        lineSpacingMultiplier: Float,
        lineSpacingAdd: Float,
        breakStrategy: Int,
        isIncludePad: Boolean,
        useFallback: Boolean,
        hyphenation: Int,
        leftIndents: Int,
        rightIndents: Int,
        flags: Int,
        leftIndentsArr: IntArray?,
        rightIndentsArr: IntArray?,
    ): StaticLayout {
      // Every argument goes unchanged and in order into a q1.n_2, and the shared field f produces
      // the StaticLayout.
      return f.a(
          q1.n_2(
              text,
              start,
              end,
              paint,
              width,
              textDir,
              alignment,
              maxLines,
              ellipsize,
              ellipsizedWidth,
              lineSpacingMultiplier,
              lineSpacingAdd,
              breakStrategy,
              isIncludePad,
              useFallback,
              hyphenation,
              leftIndents,
              rightIndents,
              flags,
              leftIndentsArr,
              rightIndentsArr,
          )
      )
    }

    // The mask selects which arguments take their default values.
    @JvmStatic
    fun h(list: ArrayList<*>, separator: String?, transform: m0_2?, mask: Int): String {
      val separatorValue: String? = if ((mask and 1) != 0) ", " else separator
      val prefix: String? = if ((mask and 2) != 0) "" else null
      val postfix: String? = if ((mask and 4) != 0) "" else null
      // Bit 8 gives no limit (-1); otherwise the limit is 0, so the first element stops the loop:
      // ["a","b"] with mask 0x37 yields "...", and with mask 0x3F yields "a, b".
      val limit = if ((mask and 8) != 0) -1 else 0
      val truncated: String? = if ((mask and 0x10) != 0) "..." else null
      val transformValue: m0_2? = if ((mask and 0x20) != 0) null else transform
      val builder = StringBuilder()
      builder.append(prefix)
      var count = 0
      for (index in 0 until list.size) {
        val element = list[index]
        count++
        if (count > 1) {
          builder.append(separatorValue)
        }
        if (limit >= 0 && count > limit) {
          break
        }
        // A transform result is appended as a CharSequence; without a transform, CharSequence and
        // null elements go in directly, Char as a character and anything else through toString().
        if (transformValue != null) {
          builder.append(transformValue.invoke(element) as CharSequence?)
        } else if (element == null || element is CharSequence) {
          builder.append(element as CharSequence?)
        } else if (element is Char) {
          builder.append(element)
        } else {
          builder.append(element.toString())
        }
      }
      // The truncated text is added only when the loop stopped on the limit.
      if (limit >= 0 && count > limit) {
        builder.append(truncated)
      }
      builder.append(postfix)
      return builder.toString()
    }

    @JvmStatic
    fun j(toolbar: Toolbar, searchText: CharSequence): ArrayList<View> {
      val matchingViews = ArrayList<View>()
      // Only direct children are checked, and text is matched by content through TextUtils.equals;
      // the result keeps child index order and is empty when nothing matches.
      for (i in 0 until toolbar.childCount) {
        val child = toolbar.getChildAt(i)
        if (child is TextView) {
          val childText = child.text
          if (TextUtils.equals(childText, searchText)) {
            matchingViews.add(child)
          }
        }
      }
      return matchingViews
    }

    @JvmStatic
    fun k(factory: bi.a_2): k1.i_2 {
      return k1.i_2(factory)
    }

    @JvmStatic
    fun l(modifier: r0.l_2, connection: f1.a_2, dispatcher: f1.d_2?): r0.l_2 {
      l1_2.a
      return c_2.n(modifier, f0_2.n, m1_2(5, dispatcher, connection))
    }

    @JvmStatic
    fun m(current: n1_2?, other: o1_2?): Boolean {
      // A null current gives true and any non-o1_2 gives false. An o1_2 gives true when it is
      // inactive (b null, or c null or c.a() false), equals other, or shares c with other;
      // otherwise it gives false, and other must be non-null there or !! throws.
      var result = true
      if (current != null) {
        if (current is o1_2) {
          val active =
              if (current.b != null) {
                val anchor = current.c
                if (anchor != null) anchor.a() else false
              } else {
                false
              }
          if (!active || current == other || current.c == other!!.c) {
            return result
          }
        }
        result = false
      }
      return result
    }

    @JvmStatic
    fun n(modifier: r0.l_2, mergeDescendants: Boolean, properties: bi.k_2): r0.l_2 {
      // a calls this with mergeDescendants false, so descendants' semantics are not merged into
      // the image node.
      return modifier.m(n1.j_2(mergeDescendants, properties, f0_2.n))
    }

    @JvmStatic
    fun o(color: Int): String {
      // Alpha is passed as a fraction for the %.3f slot, so alpha 128 becomes 128 / 255.0, about
      // 0.502, while red, green and blue stay 0 to 255 integers.
      return v3.a_2.b(
          "rgba(%d,%d,%d,%.3f)",
          Color.red(color),
          Color.green(color),
          Color.blue(color),
          Color.alpha(color) / 255.0,
      )
    }
  }
}
