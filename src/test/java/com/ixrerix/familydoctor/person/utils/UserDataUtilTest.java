package com.ixrerix.familydoctor.person.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class UserDataUtilTest {

    /** Like and fan counts: as they are below 10000, in 万 floored to one decimal above. */
    @Test
    public void bigNumbersAreShortenedWithoutRounding() {
        assertEquals("0", UserDataUtil.toBigNumberString(true, 0));
        assertEquals("", UserDataUtil.toBigNumberString(false, 0));
        assertEquals("9999", UserDataUtil.toBigNumberString(true, 9999));
        assertEquals("1.2万", UserDataUtil.toBigNumberString(true, 12000));
        assertEquals("2.9万", UserDataUtil.toBigNumberString(true, 29000));
        assertEquals("1.6万", UserDataUtil.toBigNumberString(true, 16999));
        assertEquals("1万", UserDataUtil.toBigNumberString(true, 10000));
    }
}
