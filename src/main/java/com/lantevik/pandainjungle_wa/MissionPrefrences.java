/*
 * Persists the game's settings and progress in one libGDX Preferences store named
 * "MissionRunPandaRunOther": coins, distance, music and theme choices, per-mission flags and
 * counters, power-up levels, unlock flags and purchase tokens. Most members are a getter and
 * setter pair around a single key. Each setter flushes straight after its put, so the value is on
 * disk as soon as the call returns, at the cost of one disk write per call. Getters return a fixed
 * default until their key has been written. The mission list methods keep an indexed series of
 * keys, and the completed list also keeps a stored count that marks where the next append starts.
 */
package com.lantevik.pandainjungle_wa;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.ArrayList;

public class MissionPrefrences {

	/**
	 * Built in a field initializer, so Gdx.app must already be running whenever this class is
	 * constructed; every instance asks for the same named store.
	 */
	public  Preferences pref =Gdx.app.getPreferences("MissionRunPandaRunOther");
	public String missionName;
	public static String MissionNameWithLevel="";
	/**
	 * Shared by every instance; setCurrentMissionName and setCurrentMissionNameFirstTime replace
	 * it with the caller's own list object rather than filling it with copies.
	 */
	public static java.util.ArrayList<String> currentMissionlist=new java.util.ArrayList<String>();
	public static java.util.ArrayList<String> completedMisionList=new java.util.ArrayList<String>();
	String powerName,powerName_Time;
	int firstScore,secondScore,thirdScore;
	static int counter=0;
	int powerTime;
	int CompleteMissionArraySize;
	static boolean gethelpbool;

	public MissionPrefrences()
	{

	}
	         
	  /**  Setting of total coins achived in game. */
	  public void setTotalCoins(int TotalCoin)
	  {
		  // Overwrites the stored total rather than adding to it, so callers read with
		  // getTotalCoin, adjust and write back the new balance, as PowerPurchase.powerBuy does.
		  pref.putInteger("TotalCoin", TotalCoin);
			pref.flush();
		  
	  }
	  /** 
	   * Getting of total coins achived in game. */
	  public int getTotalCoin()
	  {
		 // Reads 0 on a fresh store, before any coins have been saved.
		 return pref.getInteger("TotalCoin",0);
	  }

	  /** Setting of music. */
	  public void setMusic(boolean Music)
	  {
		  pref.putBoolean("Music", Music);
			pref.flush();
		  // Also mirrors the flag into RunnerSplashScreen.soundState, so code reading that static
		  // sees the change at once; getMusic reads only the stored value.
		  RunnerSplashScreen.soundState = Music;
		  
	  }
	  /** 
	   * Getting of music. */
	  public boolean getMusic()
	  {
		 // Defaults to true, so sound counts as on until the player turns it off.
		 return pref.getBoolean("Music", true);
	  }
	  
	  
	  
	  /** Getting of isTab or isTablet. */
	  public boolean getIsTab()
	  {
		 // Reads false until setIsTab has stored a value.
		 return  pref.getBoolean("TabBool", false);
	  }
	  
	  /** Setting of isTab or isTablet. */
	  public void setIsTab(boolean isTab)
	  {
		 pref.putBoolean("TabBool", isTab);
		 pref.flush();
	  }
	  
	  
	  /** Getting of save state of game. */
		  public boolean getSaveState()
		  {
			 // Defaults to true, unlike most flags in this store, which default to false.
			 return  pref.getBoolean("SaveMe", true);
		  }
		  
		  /** Setting of save state of game. */
		  public void setSaveState(boolean save)
		  {
			 pref.putBoolean("SaveMe", save);
			 pref.flush();
		  }
		  /** Setting of game counter of game. */
			  public void setGameCounter(int counter)
			  {
				  pref.putInteger("gameCounter", counter);
					pref.flush();
				  
			  }
			  /** 
			   * Getting of game counter of game. */
			  public int getGameCounter()
			  {
				 // Starts at 1, not 0, when nothing has been stored.
				 return pref.getInteger("gameCounter",1);
			  }
			  
			  /** Setting of total distance of game. */
				  public void setTotalDistance(int distanceCover)
				  {
					  pref.putInteger("totalDistanceCover", distanceCover);
						pref.flush();
					  
				  }
				  /** 
				   * Getting of total distance of game. */
				  public int getTotalDistance()
				  {
					 // The setter overwrites, so a running total across runs needs the caller to
					 // add the run's distance to this reading before calling setTotalDistance.
					 return pref.getInteger("totalDistanceCover",0);
				  }
		  
				  
				  /** Setting of longest run of game. */
					  public void setLongestRun(int longestRun)
					  {
						  pref.putInteger("longestRun", longestRun);
							pref.flush();
						  
					  }
					  /** 
					   * Getting of longest run of game. */
					  public int getLongestRun()
					  {
						 // Reads 0 until set; setLongestRun stores whatever it is passed, whether
						 // larger than the current record or not.
						 return pref.getInteger("longestRun",0);
					  }
		  
				  
	
				  /** Setting of current mission of game. */
					  public void setCurrentMissionNo(int currentMission)
					  {
						  pref.putInteger("CurrentMission", currentMission);
							pref.flush();
						  
					  }
					  /** 
					   * Getting of current mission of game. */
					  public int getCurrentMissionNo()
					  {
						 // Mission numbering begins at 1 on a fresh store.
						 return pref.getInteger("CurrentMission",1);
					  }
	  
					  /** Setting of coinMission. */
						  public void setCoinMissionBool(boolean coinMissionBool)
						  {
							  // Each mission type has its own boolean key, written and read on its
							  // own; no mission setter touches any other mission's flag.
							  pref.putBoolean("coinMission", coinMissionBool);
								pref.flush();
							  
						  }
						  /** 
						   * Getting coinMission. */
						  public boolean getCoinMissionBool()
						  {
							 // Every mission flag reads false until its setter has stored a value.
							 return pref.getBoolean("coinMission",false);
						  }
						  /** Setting of distanceMission. */
							  public void setDistanceMissionBool(boolean distanceMissionBool)
							  {
								  pref.putBoolean("distanceMission", distanceMissionBool);
									pref.flush();
								  
							  }
							  /** 
							   * Getting distanceMission. */
							  public boolean getDistanceMissionBool()
							  {
								 return pref.getBoolean("distanceMission",false);
							  }
							  /** Setting of DoubleJumpMission. */
								  public void setDoubleJumpMissionBool(boolean doubleJumpMissionBool)
								  {
									  pref.putBoolean("doubleJumpMission", doubleJumpMissionBool);
										pref.flush();
									  
								  }
								  /** 
								   * Getting DoubleJumpMission. */
								  public boolean getDoubleJumpMissionBool()
								  {
									 return pref.getBoolean("doubleJumpMission",false);
								  }
								  /** Setting of ScoreMission. */
									  public void setScoreMissionBool(boolean scoreMissionBool)
									  {
										  pref.putBoolean("scoreMission", scoreMissionBool);
											pref.flush();
										  
									  }
									  /** 
									   * Getting ScoreMission. */
									  public boolean getScoreMissionBool()
									  {
										 return pref.getBoolean("scoreMission",false);
									  }
									  /** Setting of TrapSaveMission. */
										  public void setTrapMissionBool(boolean trapMissionBool)
										  {
											  pref.putBoolean("trapSaveMission", trapMissionBool);
												pref.flush();
											  
										  }
										  /** 
										   * Getting TrapSaveMission. */
										  public boolean getTrapMissionBool()
										  {
											 return pref.getBoolean("trapSaveMission",false);
										  }
										  
										  /** Setting of powerCollect Mission. */
											  public void setPowerCollMissionBool(boolean powerCollMissionBool)
											  {
												  pref.putBoolean("powerColMission", powerCollMissionBool);
													pref.flush();
												  
											  }
											  /** 
											   * Getting powerCollect Mission. */
											  public boolean getPowerCollMissionBool()
											  {
												 return pref.getBoolean("powerColMission",false);
											  }
											  /** Setting of flymode Mission. */
												  public void setflyPowerCollMissionBool(boolean flyPowerCollMissionBool)
												  {
													  pref.putBoolean("flypowerColMission", flyPowerCollMissionBool);
														pref.flush();
													  
												  }
												  /** 
												   * Getting flymode Mission. */
												  public boolean getflyPowerCollMissionBool()
												  {
													 return pref.getBoolean("flypowerColMission",false);
												  }
												  
												  
												  /** Setting of PitfallCollect Mission. */
													  public void setPitFallCollMissionBool(boolean pitFallCollMissionBool)
													  {
														  pref.putBoolean("pitColMission", pitFallCollMissionBool);
															pref.flush();
														  
													  }
													  /** 
													   * Getting PitFallCollect Mission. */
													  public boolean getPitFallCollMissionBool()
													  {
														 return pref.getBoolean("pitColMission",false);
													  }
													  /** Setting of LukaEscape Mission. */
														  public void setLukaEscapeMissionBool(boolean lukaMissionbool)
														  {
															  pref.putBoolean("lukaEscapeMission", lukaMissionbool);
																pref.flush();
															  
														  }
														  /** 
														   * Getting LukaEscape Mission. */
														  public boolean getLukaEscapeMissionBool()
														  {
															 return pref.getBoolean("lukaEscapeMission",false);
														  }
														  /** Setting of Tornado Mission. */
															  public void setTornadoMissionBool(boolean tornadoMissionBool)
															  {
																  pref.putBoolean("tornadoMission", tornadoMissionBool);
																	pref.flush();
																  
															  }
															  /** 
															   * Getting Tornado Mission. */
															  public boolean getTornadoMissionBool()
															  {
																 return pref.getBoolean("tornadoMission",false);
															  }
															  
															  /** Setting of ShieldMission Mission. */
																  public void setShieldMissionBool(boolean shieldMissionbool)
																  {
																	  pref.putBoolean("shieldMission", shieldMissionbool);
																		pref.flush();
																	  
																  }
																  /** 
																   * Getting ShieldMission. */
																  public boolean getShieldMissionBool()
																  {
																	 return pref.getBoolean("shieldMission",false);
																  }
																  /** Setting of Coin2xMission Mission. */
																	  public void setCoin2XMissionBool(boolean coin2xMissionBool)
																	  {
																		  pref.putBoolean("coin2xMission", coin2xMissionBool);
																			pref.flush();
																		  
																	  }
																	  /** 
																	   * Getting Coin2xMission. */
																	  public boolean getCoin2XMissionBool()
																	  {
																		 return pref.getBoolean("coin2xMission",false);
																	  }
																	  /** Setting of coin3PowerMission. */
																		  public void setCoin3XMissionBool(boolean coin3xMissionBool)
																		  {
																			  pref.putBoolean("coin3xMission", coin3xMissionBool);
																				pref.flush();
																			  
																		  }
																		  /** 
																		   * Getting coin3PowerMission. */
																		  public boolean getCoin3XMissionBool()
																		  {
																			 return pref.getBoolean("coin3xMission",false);
																		  }
																		  /** Setting of PandaUnlock. */
																			  public void setPandaUnlockMissionBool(boolean pandaUnlockBool)
																			  {
																				  // Keyed "pandaUnlockMission", which is separate from
																				  // the per-panda unlock flags written by
																				  // setPandaSelectionBool.
																				  pref.putBoolean("pandaUnlockMission", pandaUnlockBool);
																					pref.flush();
																				  
																			  }
																			  /** 
																			   * Getting PandaUnlock. */
																			  public boolean getPandaUnlockMissionBool()
																			  {
																				 return pref.getBoolean("pandaUnlockMission",false);
																			  }
	

																			  
																			  /** Setting of Mission Pack. */
																				  public void setMissionPack(int missionPack)
																				  {
																					  pref.putInteger("CurrentMissionPack", missionPack);
																						pref.flush();
																					  
																				  }
																				  /** 
																				   * Getting of Mission Pack. */
																				  public int getMissionPack()
																				  {
																					 // Mission packs are numbered from 1 on a fresh
																					 // store, like getCurrentMissionNo.
																					 return pref.getInteger("CurrentMissionPack",1);
																				  }
																				  
																				  /** Setting of current mission name. */
																					  public void setCurrentMissionName(java.util.ArrayList<String> currentMissionNames)
																					  {
																						  // The static now refers to the caller's list object,
																						  // so later edits the caller makes to that list show
																						  // up in currentMissionlist without being saved to
																						  // the store.
																						  currentMissionlist=currentMissionNames;
																						  
																						  // Writes one key per element: for three names that
																						  // is CurrentMissionList0 to CurrentMissionList2.
																						  // Keys past the new size keep whatever an earlier,
																						  // longer list wrote, and no count is stored, so
																						  // readers have to know how many indices to ask for.
																						  for(int i=0;i<currentMissionlist.size();i++)
																						  {
																							  pref.putString("CurrentMissionList"+i,currentMissionlist.get(i));
																						  // Flushes after every element, so a list of n names
																						  // costs n writes, and an empty list writes nothing.
																						  pref.flush();
																						  }
																						  
																					  }
																					  /** 
																					   * Getting current mission name. */
																					  public String getCurrentMissionName(int index)
																					  {
																						
																						 // Returns the text "No Mission Found" for an index
																						 // never written, rather than null.
																						 return pref.getString("CurrentMissionList"+index,"No Mission Found");
																					  }
																					  /** Setting of current mission name. */
																						 
																					  public void setCurrentMissionNameFirstTime(java.util.ArrayList<String> currentMissionNames)
																					  {
																						  // Same body as setCurrentMissionName: the same keys
																						  // and the same sharing of the caller's list; the two
																						  // differ only in name.
																						  currentMissionlist=currentMissionNames;
																						  
																						  for(int i=0;i<currentMissionlist.size();i++)
																						  {
																							  pref.putString("CurrentMissionList"+i,currentMissionlist.get(i));
																						  pref.flush();
																						  }
																						  
																					  }
																					  
																					  
																					  /**
																					   * There is one counter per mission: the mission name is
																					   * appended to the key, so each distinct name gets
																					   * its own entry, which reads 0 until set.
																					   */
																					  public void setMissionCompleteCounter(int ValueComplete,String missionName)
																					  {
																						  // Overwrites the counter, so counting up means
																						  // reading getMissionCompleteCounter for the same
																						  // name, adding and writing back.
																						  pref.putInteger("MissionCompleteCounter"+missionName, ValueComplete);
																							pref.flush();
																						  
																					  }
																					  /** 
																					   * Getting mission complete counter. */
																					  public int getMissionCompleteCounter(String missionName)
																					  {
																						
																						 return pref.getInteger("MissionCompleteCounter"+missionName,0);
																					  }
	
					    
																					  
																					  
																					  /** Setting of completed mission values */
																					  public void setCompletedMissionValues(java.util.ArrayList<String> listOfCompletedMissions)
																						  {
																						  // Appends after entries already saved, with the
																						  // stored size as the first free index. With a stored
																						  // size of 3 and a list of 2 names, the loop writes
																						  // CompletedList3 and CompletedList4 from list
																						  // positions 0 and 1. The size is only rewritten
																						  // after the loop, so getCompleteMissionArraySize
																						  // returns the same value on every pass and the
																						  // offset stays fixed.
																						  for(int i=getCompleteMissionArraySize();i<listOfCompletedMissions.size()+getCompleteMissionArraySize();i++)
																						  {
																							  // Subtracting the old size maps the store index back
																							  // to a list position, from 0 up to the list's size
																							  // minus one.
																							  pref.putString("CompletedList"+i,listOfCompletedMissions.get(i-getCompleteMissionArraySize()));
																						  pref.flush();
																						  }
																						  // Records the new count, 3 + 2 = 5 in the example,
																						  // so the next call appends from index 5; an empty
																						  // list rewrites the same count. If the app stops
																						  // after the loop but before this write, the count
																						  // does not cover the new entries and the next call
																						  // writes over them.
																						  pref.putInteger("CompleteMissionSize", listOfCompletedMissions.size()+getCompleteMissionArraySize());
																							pref.flush();
																						  }
																						  /** 
																						   * Getting listOfCompletedMissions. */
																					 
																						public String getCompletedMissionValues(int index)
																						  {
																							
																							 // Indices from 0 to getCompleteMissionArraySize()
																							 // minus one hold saved names; an index never written
																							 // yields "No Mission Completed".
																							 return pref.getString("CompletedList"+index,"No Mission Completed");
																						  }
																						
																						  
																					 
																						  /** Getting of Complete Mission Array Size */
																						  
																						public int getCompleteMissionArraySize()
				   																		  {
				   																		   
				 	   																	 // Reads 0 before the first setCompletedMissionValues
				 	   																	 // call, so the first append starts at
				 	   																	 // CompletedList0.
				 	   																	 return pref.getInteger("CompleteMissionSize",0);
				   																			  
				   																		  }
				   																		  
				   
					
				   																		  /** Setting of Power Slider */
																						  
																							public void setPowerSlider(String power_Name,int sliderCounter)
					 																			  {
					 																				 // Also keeps the name in the powerName field as a
					 																				 // side effect.
					 																				 powerName = power_Name;
					 																				
					 																		  // Stores one more than the value passed, so passing
					 																		  // the current level raises it by one: if
					 																		  // getPowerSlider reads 2, the call stores 3. The
					 																		  // power name is used as the key itself, with no
					 																		  // prefix, in the same store as every other key here.
					 																		  pref.putInteger(powerName,sliderCounter+1);
					 						
					 																			pref.flush();
					 																			  
					 																			  }
					 																			 /** 
					 																			   * Getting of Power slider. */
					 																			 
					 																			 public int getPowerSlider(String power_Name)
					 																			  {
					 																				
					 																			 // Reads 0 for a power never bought; PowerPurchase
					 																			 // uses this value as the level in its price and
					 																			 // duration formulas.
					 																			 return pref.getInteger(power_Name,0);
					 																			  }
					 																			  
					/** Setting of Power Time To Increase */
				  																						  
					public void setTimeToIncrease(int timeToInc)
								 {
			
								  // A single key for all powers, so each purchase overwrites the
								  // value left by an earlier purchase of any other power.
								  pref.putInteger("powerTime",timeToInc);
									pref.flush();
								 }
								/** 
								 * Getting of Power time . */
								public int getTimeToIncrease()
								{
								 // PowerPurchase.getCurrentPowerTime multiplies this value by a
								 // power's level and by 1000.
								 return pref.getInteger("powerTime",0);
								}
					
					/** Setting of surprise power status */
				  																						  
								public void setSurprisePowerStatus(boolean isSurprisePowerActivated)
					 																			  {
					 																				
					 																		  pref.putBoolean("surprisePowerBool",isSurprisePowerActivated);
					
														 																		pref.flush();
														 																			  
														 																			  }
														 																			 /** 
														 																			   * Getting of Power surprize power status. */
														 																			 
														 																			 public boolean getSurprisePowerStatus()
														 																			  {
														 																				
														 																			 // Reads false until a status has been stored.
														 																			 return pref.getBoolean("surprisePowerBool",false);
														 																			  }
								
								/** Setting of surprise power */
							  																						  
											public void setSurprizePower(int i)
								 																			  {
								 																				
								 																		  pref.putInteger("SurPrizePower",i);
								
																			 																		pref.flush();
																			 																			  
																			 																			  }
																			 																			 /** 
																			 																			   * Getting of surprise power. */
																			 																			 
																			 																			 public int getSurprizePower()
																			 																			  {
																			 																				
																			 																			 // Reads 0 until a value has been stored.
																			 																			 return pref.getInteger("SurPrizePower",0);
																			 																			  }
										
					
									 /** Setting current Panda */
	 																			  
								public void setCurrentSelectedPanda(int i)
								 																			  {
								 																				
								 																		  pref.putInteger("CurrentPanda",i);
								
																			 																		pref.flush();
																			 																			  
																			 																			  }
																			 																			 /** 
																			 																			   * Getting current Panda */

												public int getCurrentSelectedPanda()
																			 																			  {
																			 																				
																			 																			 // Panda and theme choices are stored as int indices,
																			 																			 // and both read 0 on a fresh store.
																			 																			 return pref.getInteger("CurrentPanda",0);
																			 																			  }
																			 																			  
																			 /** Setting current Theme */
	 																			  
								public void setCurrentSelectedTheme(int i)
								 																			  {
								 		
								 																
								 																		  pref.putInteger("CurrentTheme",i);
								
					 																		  pref.flush();
									 																			  
					 																			  }
					 	
								/** 
						 																			   * Getting current Theme */
						 
						public int getCurrentSelectedTheme()
						 																			  {
						 																				
						 																			 return pref.getInteger("CurrentTheme",0);
						 																			  }
					
						 																			  /** Setting current saveMe Power */
			  																			  
						public void setSaveMeGem(int i)
						 																			  {
						 																				
						 																		  pref.putInteger("SaveMeGem",i);
						
							 																		  pref.flush();
							 																			  
							 																			  }
							 																			 /** 
							 																			   * Getting current saveMe Power */
							 
							 																			 public int getSaveMeGem()
							 																			  {
							 																				
							 																			 // Defaults to 2, not 0, when nothing has been
							 																			 // stored.
							 																			 return pref.getInteger("SaveMeGem",2);
							 																			  }
		
							 	
								  											 /** setting Pandaselection bool */
						  											 
							 																			 
							 																			 
						public void setPandaSelectionBool(String pandaName,boolean pandaBool)
									  			{
										  		
								  // Each panda name gets its own key through the "pandaLock"
								  // prefix; a name never set reads false from
								  // getPandaSelectionBool.
								  pref.putBoolean("pandaLock"+pandaName,pandaBool);
												pref.flush();
									  		
									  			}
									  			/** 
									  			* Getting Pandaselection bool. */
										  
									public boolean getPandaSelectionBool(String pandaName)
									  			{
										  		
										  return pref.getBoolean("pandaLock"+pandaName,false);
									  			}
									
						/** setting ThemeSelection bool */
								  											 
									  			public void setThemeSelectionBool(String ThemeName,boolean themeBool)
						 																			  {
						 										 																				
						 										 																		  // Uses the same scheme as the panda flags but with
						 										 																		  // the prefix "themeLock", so a panda and a theme
						 										 																		  // with the same name still get separate keys.
						 										 																		  pref.putBoolean("themeLock"+ThemeName,themeBool);
						 										 																	pref.flush();
						 										 																			  
						 										 																			  }
						 										 																			 /** 
						 										 																			   * Getting theme bool. */
						 										  
						 										 																			 public boolean getThemeSelectionBool(String ThemeName)
						 										 																			  {
						 										 																				
						 										 																			 return pref.getBoolean("themeLock"+ThemeName,false);
						 										 																			  }
						
												  											
							 									  			
									/** setting sku and in app token respectively */
						   											  
							 			public void setPurchaseToken(String sku,String token)
						 												  {
						 													  // The sku string is used as the key itself, with no
						 													  // prefix, and a second call with the same sku
						 													  // replaces the earlier token.
						 													  pref.putString(sku, token);
						 													  pref.flush();
						 													  
						 												  }
						 												  
						 		
						 		/** getting in app token for the sku */
					 											
					 											public String getPurchaseToken(String sku)
					 											  {
					 												  
					 												 // Returns null, not an empty string, for a sku with
					 												 // no saved token.
					 												 return pref.getString(sku,null); 
					 												  
					 											  }
			
	
					 												  
	           /** Setting ratethisApp pref */
					public void setRateThisAppPref(boolean rateThisApp)
					  {
					  	 pref.putBoolean("AppRate", rateThisApp);
						 pref.flush();
					  }
					  /** 
					   * Getting ratethisApp pref */
					  public boolean getRateThisAppPref()
					  {
						 // Reads false until a value has been stored.
						 return pref.getBoolean("AppRate",false);
					  }
					  
					  /**
					   * The ratio getters and setters from here on each keep one int per mission
					   * type under its own key; each reads 0 until set, and each setter overwrites
					   * rather than adds.
					   */
					  public int getCoinIncRatio()
					  {
						 return pref.getInteger("coinInc",0);
					  }
					  
					  public void setCoinIncRatio(int incRatio)
					  {
						  pref.putInteger("coinInc", incRatio);
						    pref.flush();
					  }
					  
					  public int getCoin2xIncRatio()
					  {
						 return pref.getInteger("coin2xInc",0);
					  }
					  
					  public void setCoin2xIncRatio(int inc)
					  {
						  pref.putInteger("coin2xInc", inc);
						    pref.flush();
					  }
					  
					  public int getCoin3xIncRatio()
					  {
						 return pref.getInteger("coin3xInc",0);
					  }
					  
					  public void setCoin3xIncRatio(int inc)
					  {
						  pref.putInteger("coin3xInc", inc);
						    pref.flush();
					  }
				  public int getdoubleJumpIncRatio()
					  {
						 return pref.getInteger("doubleInc",0);
					  }
					  
					  public void setdoubleJumpIncRatio(int inc)
					  {
						  pref.putInteger("doubleInc", inc);
						    pref.flush();
					  }
					  
						  public int getDistanceIncRatio()
					  {
						 return pref.getInteger("distanceInc",0);
					  }
					  
					  public void setDistanceIncRatio(int inc)
					  {
						  pref.putInteger("distanceInc", inc);
						    pref.flush();
					  }
					  
						  public int getTrapIncRatio()
					  {
						 return pref.getInteger("trapInc",0);
					  }
					  
					  public void setTrapIncRatio(int inc)
					  {
						  pref.putInteger("trapInc", inc);
						    pref.flush();
					  }
					  
						  public int getflyPowerIncRatio()
					  {
						 return pref.getInteger("flyPowerInc",0);
					  }
					  
					  public void setflyPowerIncRatio(int inc)
					  {
						  pref.putInteger("flyPowerInc", inc);
						    pref.flush();
					  }
					  
						  public int getScoreIncRatio()
					  {
						 return pref.getInteger("scoreInc",0);
					  }
					  
					  public void setScoreIncRatio(int inc)
					  {
						  pref.putInteger("scoreInc", inc);
						    pref.flush();
					  }
					  
						  public int getPitfallIncRatio()
					  {
						 return pref.getInteger("pitfallInc",0);
					  }
					  
					  public void setPitfallIncRatio(int inc)
					  {
						  pref.putInteger("pitfallInc", inc);
						    pref.flush();
					  }
					  
					  public int getTornadoIncRatio()
					  {
						 return pref.getInteger("tornadoInc",0);
					  }
					  
					  public void setTornadoIncRatio(int inc)
					  {
						  pref.putInteger("tornadoInc", inc);
						    pref.flush();
					  }
					  
						  public int getShieldIncRatio()
					  {
						 return pref.getInteger("shieldInc",0);
					  }
					  
					  public void setShieldIncRatio(int inc)
					  {
						  pref.putInteger("shieldInc", inc);
						    pref.flush();
					  }
					  
						  public int getLukaIncRatio()
					  {
						 return pref.getInteger("lukaInc",0);
					  }
					  
					  public void setLukaIncRatio(int inc)
					  {
						  pref.putInteger("lukaInc", inc);
						    pref.flush();
					  }
					  
						  public int getPowerCollIncRatio()
					  {
						 return pref.getInteger("powerCollectInc",0);
					  }
					  
					  public void setPowerCollIncRatio(int inc)
					  {
						  pref.putInteger("powerCollectInc", inc);
						    pref.flush();
					  }
					  public void setPandaIncRatio(int inc)
					  {
						  pref.putInteger("pandaUnlockRatio", inc);
						    pref.flush();
					  }
					  public int getPandaIncRatio()
					  {
						 return pref.getInteger("pandaUnlockRatio",0);
					  }
					  
					  public void setResponseDialogBox(boolean responseBuy) {
						  pref.putBoolean("responseBuy", responseBuy);
						    pref.flush();
						
					}

					public boolean getResponseDialogBox() {
						// Reads false until a value has been stored.
						return pref.getBoolean("responseBuy",false);
					}
					
					public int getPandaUnlockCounter()
					  {
						 // Reads 0 until set; the setter overwrites, so the count only goes up
						 // when the caller reads it, adds and writes back.
						 return pref.getInteger("unlockPandaCounter",0);
					  }

					public void setPandaUnlockCounter(int pandaUnlockCounter) {
						pref.putInteger("unlockPandaCounter", pandaUnlockCounter);
					    pref.flush();
					}

					public boolean getGooglePlus() {
							
							// Defaults to true when nothing has been stored, so this option counts
							// as enabled until it is turned off.
							return pref.getBoolean("GooglePlus",true);
						}
						
						/** Setting of GooglePlus Enable */
						public void setGooglePlusEnable(boolean googleplusBool)
						{
							pref.putBoolean("GooglePlus", googleplusBool);
								pref.flush();
						}

						public void setCompletedMission(int i,String missionName) {
							// Keeps the name in the missionName field, then uses the name itself,
							// with no prefix, as the key.
							this.missionName=missionName;
							pref.putInteger(missionName, i);
						    pref.flush();
						}
						public int getCompletedMission(String missionName) {
							// Returns -1 for a name never stored, which lets callers tell an unset
							// mission apart from one stored as 0.
							return pref.getInteger(missionName, -1);
						}

						
					 public int getPrevMissionCounter(){
						// Reads 0 until setPrevMissionCounter stores a value, and that setter
						// overwrites it.
						return pref.getInteger("MissionCounter", 0);
					 }
					 
					 public void setPrevMissionCounter(int inc){
						  pref.putInteger("MissionCounter", inc);
						    pref.flush();
					 }
}
