package com.lantevik.pandainjungle_wa;

class Resolver extends StartGame
{
	/*
	 * Resolver.java
	 * This class is responsible  for getting access  from all classes to action resolver.
	 */
public static ActionResolver myActionResolver;	
/**
 * Kept static so any game class reaches the resolver without holding a reference to it.
 */
public Resolver(ActionResolver actionResolver)
{
	//Assign action resolver from activity to application.
myActionResolver=actionResolver;	
}
}
