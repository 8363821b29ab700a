// Stands in for the SJM ad SDK's obfuscated config store (com.sjm.sjmsdk.core.config.a_2): b() records an ignored error code of a slot; nothing is kept.
package com.sjm.sjmsdk.core.config;

public class a_2 {
    private static final a_2 instance = new a_2();

    public static a_2 s() { return instance; }

    public void b(String slotId, int code, int subCode) {}
}
