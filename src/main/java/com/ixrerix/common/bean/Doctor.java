package com.ixrerix.common.bean;

public class Doctor {
}
