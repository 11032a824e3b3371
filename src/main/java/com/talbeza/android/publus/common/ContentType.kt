package com.talbeza.android.publus.common

/// <summary>
///    The enum for [Content Type].
/// </summary>
enum class ContentType(val rawValue: Int, val licenseTypeString: String) {
   /// <summary>
   ///    Full version of the content.
   /// </summary>
   FULL(1,"full"),

   /// <summary>
   ///    Sample version of the content.
   /// </summary>
   SAMPLE(2,"sample");
}
