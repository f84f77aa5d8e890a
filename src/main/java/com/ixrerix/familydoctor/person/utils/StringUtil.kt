/*
 * Hashes a string's UTF-8 bytes with SHA-256 and writes the 32-byte digest as 64 lowercase hex
 * characters.
 */
package com.ixrerix.familydoctor.person.utils

import java.security.MessageDigest

/**
 * 字符串工具
 */
object StringUtil {

    /**
     * SHA-256摘要（UTF-8），返回64位小写十六进制
     */
    fun sha256(str: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(str.toByteArray(Charsets.UTF_8))
        val sb = StringBuilder(digest.size * 2)
        for (b in digest) {
            // Masking with 0xff turns a negative byte such as -1 into 255, so it prints as ff
            // rather than ffffffff.
            sb.append(String.format("%02x", b.toInt() and 0xff))
        }
        return sb.toString()
    }
}
