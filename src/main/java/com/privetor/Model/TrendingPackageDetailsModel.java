/*
 * An empty class: it declares no fields, constructors or methods.
 */
package com.privetor.Model;

public class TrendingPackageDetailsModel {
}
