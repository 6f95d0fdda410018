package com.mivaza.alrowad.Helper_Classes;

public class Absent {
}
