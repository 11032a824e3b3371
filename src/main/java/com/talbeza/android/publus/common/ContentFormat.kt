/*
 * Lists the content formats, each with a fixed integer raw value from 0 to 2, and names REFLOWABLE
 * as the default.
 */
package com.talbeza.android.publus.common

/// <summary>
///    The enum for [Content Format].
/// </summary>
enum class ContentFormat(val rawValue : Int) {
   /// <summary>
   ///    [Reflowable] content format.
   /// </summary>
   REFLOWABLE(0),

   /// <summary>
   ///    [Fixed-layout] content format.
   /// </summary>
   FIXED_LAYOUT(1),

   /// <summary>
   ///    [OMF] content format.
   /// </summary>
   OMF(2);

   companion object {
      @JvmStatic
      val defaultFormat = REFLOWABLE
   }
}
