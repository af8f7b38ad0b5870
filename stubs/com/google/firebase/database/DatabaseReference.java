package com.google.firebase.database;

/**
 * Stand-in for Firebase's DatabaseReference, which no registry here serves: the app only names
 * it as a field type (Recharge_adapter), so it holds nothing.
 */
public class DatabaseReference {
}
