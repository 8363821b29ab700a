// Stands in for the SJM SDK's relocated Glide DecodeFormat (com.sjm.bumptech.glide.load.DecodeFormat): type only.
package com.sjm.bumptech.glide.load;

public enum DecodeFormat {}
