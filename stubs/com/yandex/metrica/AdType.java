// Stand-in for AppMetrica's ad types.
package com.yandex.metrica;

public enum AdType {
    NATIVE, INTERSTITIAL, OTHER
}
