package com.garritec.bean;

/**
 * One entry of the exam simulation structure. The create-test view model only keeps the list
 * the server sends.
 */
public class ExamStructure {
}
